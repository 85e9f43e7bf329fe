/*
 * Drives the AI consulting home screen. It shows an FAQ list and a conversation list inside one
 * scroll view, both filled from home data the view model loads in initView and again on each
 * resume. Clicks, LiveData updates and adapter events all go to one handler type whose integer
 * index selects the behaviour. The header's height is measured once before the first draw into a
 * FloatRef that the scroll listener reads. Back presses log an event and route through an
 * interstitial ad call instead of the default back handling.
 */
package com.bp.healthtracker.ui.activity.torvimex

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope

import kotlin.jvm.internal.Ref

import app.action.FunctionObserver
import app.ads.tracking.Agent
import app.evtevex.AdHelper
import app.torvimex.TorviMexHomeActionHandler
import app.torvimex.LayoutHeightUpdater
import app.torvimex.ObjectFactory
import app.anim.WindowInsetsHelper
import app.billing.FunctionUtils
import app.healthtracker.callbacks.AdEventDispatcher
import app.sleep.PaidEventHandler

import com.bp.healthtracker.databinding.ActivityTorviMexHomeBinding
import com.bp.healthtracker.ui.adapter.TorviMexConversationAdapter
import com.bp.healthtracker.ui.adapter.TorviMexFaqAdapter
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.viewmodel.TorviMexHomeViewModel

import loading.onDebounceClick

import news.LazyInitializer

class TorviMexHomeActivity : BaseActivity<TorviMexHomeViewModel, ActivityTorviMexHomeBinding>() {

    /**
     * Both adapters are created lazily; initView attaches them and createObserver subscribes to
     * their helper events.
     */
    private val faqAdapter: TorviMexFaqAdapter by lazy { LazyInitializer(29)() as TorviMexFaqAdapter }
    private val conversationAdapter: TorviMexConversationAdapter by lazy { ObjectFactory(0)() as TorviMexConversationAdapter }

    companion object {
        fun open(activity: Activity) {
            Agent.reportCoreEvent("Sum_AIConsulting_Use")
            activity.startActivity(Intent(activity, TorviMexHomeActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyTopMargin(binding.toolbar, 0)
        // Pads the header for the status bar, with the dark mode result passed in.
        applyStatusBarPadding(isDarkMode(), binding.llyHead)

        Agent.logFirebaseEvent("Al_Home_Show")

        binding.rvFaq.adapter = faqAdapter
        // With nested scrolling off, the list does not take nested scroll gestures, so the
        // enclosing scroll view handles scrolling.
        binding.rvFaq.isNestedScrollingEnabled = false
        binding.rvConversation.adapter = conversationAdapter
        binding.rvConversation.isNestedScrollingEnabled = false
        viewModel.loadHomeData(lifecycleScope)
        // Indices 2 to 6 cover the screen's buttons; 7 and 8 handle the two data lists, and 0 and
        // 1 handle adapter clicks.
        binding.tvConsult.onDebounceClick(TorviMexHomeActionHandler(this, 2))
        binding.tvQaMore.onDebounceClick(TorviMexHomeActionHandler(this, 3))
        binding.ivToolbarHistory.onDebounceClick(TorviMexHomeActionHandler(this, 4))
        binding.ivToolbarBack.onDebounceClick(TorviMexHomeActionHandler(this, 5))

        // Shared between the pre-draw measurement of the header and the scroll listener
        val gifHeight = Ref.FloatRef()
        // The listener runs once, just before the header's next draw, and then removes itself. The
        // header is laid out by then, so its height can be written into gifHeight.
        OneShotPreDrawListener.add(
            binding.llyHead,
            LayoutHeightUpdater(binding.llyHead, gifHeight, 0)
        )
        // This listener gets the same FloatRef, so it sees 0f, the FloatRef default, until the
        // pre-draw callback has filled it in.
        binding.scrollView.setOnScrollChangeListener(PaidEventHandler(7, gifHeight, this))
        binding.flyTop.onDebounceClick(TorviMexHomeActionHandler(this, 6))
    }

    override fun createObserver() {
        // getHomeData is called again for each subscription, once for the FAQ list and once for
        // the conversation list.
        viewModel.getHomeData().faqList.observe(this, FunctionObserver(21, TorviMexHomeActionHandler(this, 7)))
        viewModel.getHomeData().conversationList.observe(this, FunctionObserver(21, TorviMexHomeActionHandler(this, 8)))
        faqAdapter.faqHelper.faqClickEvent.observe(this, FunctionObserver(21, TorviMexHomeActionHandler(this, 0)))
        conversationAdapter.conversationHelper.clickEvent.observe(this, FunctionObserver(21, TorviMexHomeActionHandler(this, 1)))
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadHomeData(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the window change is made ahead of the base class's
        // creation work.
        FunctionUtils.setStatusBarTransparent(window)
        super.onCreate(savedInstanceState)
    }

    /**
     * super.onBackPressed is never called, so leaving the screen depends on the callback passed to
     * showInterstitial.
     */
    override fun onBackPressed() {
        Agent.logFirebaseEvent("AI_Home_Back_Click")
        AdHelper.showInterstitial(this, "AI_Consulting_Back", AdEventDispatcher(this, 17))
    }
}
