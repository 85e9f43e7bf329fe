/*
 * Sets up the AI home screen. It pads the header and title bar below the status bar, attaches two
 * list adapters, wires the button clicks and reacts to scrolling. The view model's FAQ and
 * conversation data, the adapters' click streams and the app bus NewsEvent each go to an
 * AiFragmentHandler with its own case number. Home data is requested in initView and again on
 * every onResume. The header's pre-draw callback and the scroll listener are handed the same Ref
 * holder.
 */
package com.bp.healthtracker.ui.fragment.home

import android.os.Bundle
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.action.FunctionObserver
import app.torvimex.LayoutHeightUpdater
import app.torvimex.ObjectFactory
import app.anim.InsetAttachListener
import app.anim.WindowInsetsHelper
import app.codec.NewsEvent
import app.home.callbacks.AiFragmentHandler
import app.sleep.PaidEventHandler
import com.bp.healthtracker.databinding.FragmentAiBinding
import com.bp.healthtracker.ui.adapter.TorviMexConversationAdapter
import com.bp.healthtracker.ui.adapter.TorviMexFaqAdapter
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.TorviMexHomeViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import loading.ViewLoadingHelper

class AiFragment :
    BaseFragment<TorviMexHomeViewModel, FragmentAiBinding>() {

    /**
     * Built on first use, so the instance whose clickEvent is observed in initObserver is the same
     * one attached to rvFaq in initView; conversationAdapter works the same way.
     */
    val faqAdapter by lazy { ObjectFactory(11)() as TorviMexFaqAdapter }

    val conversationAdapter by lazy { ObjectFactory(12)() as TorviMexConversationAdapter }

    override fun initObserver() {
        // The fragment itself is the lifecycle owner, so these observers last until the fragment
        // is destroyed.
        viewModel.getHomeData().faqItems.observe(this, FunctionObserver(24, AiFragmentHandler(this, 4)))
        viewModel.getHomeData().conversationItems.observe(this, FunctionObserver(24, AiFragmentHandler(this, 5)))
        faqAdapter.faqHelper.clickEvent.observe(this, FunctionObserver(24, AiFragmentHandler(this, 6)))
        conversationAdapter.conversationHelper.clickEvent.observe(this, FunctionObserver(24, AiFragmentHandler(this, 7)))
        // The bus is keyed by the event's class name. Delivery waits until the fragment is at
        // least STARTED, and runs on the main thread without an extra dispatch when already there.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(this, NewsEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, AiFragmentHandler(this, 8))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a binding there are no views, so all setup is skipped.
        val binding = binding ?: return

        // Pad the header below the status bar
        val header = binding.clHeader
        // If the header is not yet in a window, the padding work moves to an attach listener.
        if (ViewCompat.isAttachedToWindow(header)) {
            // The new top padding is the status bar height plus a second term. The left, right and
            // bottom padding keep their current values.
            val top = WindowInsetsHelper.getStatusBarHeight(header.context) + com.bumptech.glide.e.d(header.context, 0)
            header.setPadding(header.paddingLeft, top, header.paddingRight, header.paddingBottom)
        } else {
            header.addOnAttachStateChangeListener(InsetAttachListener(header, header, 0, 0))
        }

        // Pad the title bar below the status bar
        val titleBar = binding.titleBar
        if (ViewCompat.isAttachedToWindow(titleBar)) {
            val top = WindowInsetsHelper.getStatusBarHeight(titleBar.context) + com.bumptech.glide.e.d(titleBar.context, 0)
            titleBar.setPadding(titleBar.paddingLeft, top, titleBar.paddingRight, titleBar.paddingBottom)
        } else {
            titleBar.addOnAttachStateChangeListener(InsetAttachListener(titleBar, titleBar, 0, 0))
        }

        // Setup RecyclerViews
        binding.rvFaq.adapter = faqAdapter
        // Turning off nested scrolling stops the list from taking part in the outer scrollView's
        // nested scroll handling.
        binding.rvFaq.isNestedScrollingEnabled = false

        binding.rvConversation.adapter = conversationAdapter
        binding.rvConversation.isNestedScrollingEnabled = false

        // Load data
        viewModel.loadHomeData(lifecycleScope)

        // Setup click listeners
        ViewLoadingHelper.setDebouncedClick(binding.btnAsk, AiFragmentHandler(this, 0))
        ViewLoadingHelper.setDebouncedClick(binding.btnInput, AiFragmentHandler(this, 1))
        ViewLoadingHelper.setDebouncedClick(binding.btnHistory, AiFragmentHandler(this, 2))

        // Shared between the pre-draw callback and the scroll listener
        val scrollHeightRef = Ref.ObjectRef<Any?>()

        // Runs once, just before the header's first draw, when its layout size is known. It gets
        // the shared Ref.
        OneShotPreDrawListener.add(binding.clHeader, LayoutHeightUpdater(binding.clHeader, scrollHeightRef, 1))

        binding.scrollView.setOnScrollChangeListener(
            PaidEventHandler(14, scrollHeightRef, this)
        )

        ViewLoadingHelper.setDebouncedClick(binding.btnBack, AiFragmentHandler(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // Home data is requested again each time the fragment resumes.
        viewModel.loadHomeData(lifecycleScope)
    }
}
