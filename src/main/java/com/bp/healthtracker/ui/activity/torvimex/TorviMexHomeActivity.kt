package com.bp.healthtracker.ui.activity.torvimex

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope

import kotlin.jvm.internal.a0_2

import app.action.FunctionObserver
import app.ads.tracking.Agent
import app.evtevex.AdHelper
import app.torvimex.TorviMexHomeActionHandler
import app.torvimex.LayoutHeightUpdater
import app.torvimex.ObjectFactory
import app.anim.WindowInsetsHelper
import app.billing.ConfigStatus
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

    private val faqAdapter: TorviMexFaqAdapter by lazy(LazyInitializer(29))
    private val conversationAdapter: TorviMexConversationAdapter by lazy(ObjectFactory(0))

    companion object {
        fun open(activity: Activity) {
            // Reported on every open, before the screen starts.
            Agent.reportCoreEvent("Sum_AIConsulting_Use")
            activity.startActivity(Intent(activity, TorviMexHomeActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyTopMargin(getBinding().toolbar, 0)
        applyStatusBarPadding(isDarkMode(), getBinding().llyHead)

        Agent.logFirebaseEvent("Al_Home_Show")

        getBinding().rvFaq.adapter = faqAdapter
        // Both lists sit inside the outer scroll view; with nested scrolling off, that view does
        // all the scrolling.
        getBinding().rvFaq.isNestedScrollingEnabled = false
        getBinding().rvConversation.adapter = conversationAdapter
        getBinding().rvConversation.isNestedScrollingEnabled = false
        getViewModel().loadHomeData(lifecycleScope)
        // Debounced so repeated taps do not open the same screen twice.
        getBinding().tvConsult.onDebounceClick(TorviMexHomeActionHandler(this, 2))
        getBinding().tvQaMore.onDebounceClick(TorviMexHomeActionHandler(this, 3))
        getBinding().ivToolbarHistory.onDebounceClick(TorviMexHomeActionHandler(this, 4))
        getBinding().ivToolbarBack.onDebounceClick(TorviMexHomeActionHandler(this, 5))

        // Shared between the pre-draw measurement of the header and the scroll listener
        val gifHeight = a0_2()
        // Runs once before the first draw, when the header has been laid out, and stores its
        // measured height in the shared holder.
        OneShotPreDrawListener.add(
            getBinding().llyHead,
            LayoutHeightUpdater(getBinding().llyHead, gifHeight, 0)
        )
        // Reads the height stored by the pre-draw listener; scroll events before the first draw
        // see the holder's initial value.
        getBinding().scrollView.setOnScrollChangeListener(PaidEventHandler(7, gifHeight, this))
        getBinding().flyTop.onDebounceClick(TorviMexHomeActionHandler(this, 6))
    }

    override fun initObservers() {
        getViewModel().getHomeData().faqList.observe(this, FunctionObserver(21, TorviMexHomeActionHandler(this, 7)))
        getViewModel().getHomeData().conversationList.observe(this, FunctionObserver(21, TorviMexHomeActionHandler(this, 8)))
        faqAdapter.faqHelper.value.faqClickEvent.observe(this, FunctionObserver(21, TorviMexHomeActionHandler(this, 0)))
        conversationAdapter.conversationHelper.clickEvent.observe(this, FunctionObserver(21, TorviMexHomeActionHandler(this, 1)))
    }

    override fun onResume() {
        super.onResume()
        // Reloads FAQ and conversations each time the screen comes back into view.
        getViewModel().loadHomeData(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up before the base class builds the
        // screen.
        ConfigStatus.setupWindow(window)
        super.onCreate(savedInstanceState)
    }

    /**
     * super is not called, so pressing back does not close the screen here; what happens next is
     * left to the callback passed to the interstitial.
     */
    override fun onBackPressed() {
        Agent.logFirebaseEvent("AI_Home_Back_Click")
        AdHelper.showInterstitial(AdHelper.instance, this, "AI_Consulting_Back", AdEventDispatcher(this, 17))
    }
}
