/*
 * Builds the "more" home tab, which shows cards for the trackers other than the user's default
 * one. initData calls updateCards, which reads the default tracker from UserSession, hides that
 * tracker's card and asks MoreViewModel for two of its three data sets; results come back through
 * three LiveData observers. Every observer, app-wide event subscription and click listener is
 * routed to a MoreFragmentHandler built with this fragment and a distinct code from 0 to 13, each
 * code used once, so that class tells the sources apart. onResume refreshes the weather in the top
 * view on every return.
 */
package com.bp.healthtracker.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.action.FunctionObserver
import app.anim.WindowInsetsHelper
import app.api.TrackerType
import app.api.UserSession
import loading.setDebouncedClick
import app.codec.AuthEvent
import app.codec.LoginResultEvent
import app.codec.BloodGlucoseEvent
import app.codec.BloodPressureEvent
import app.codec.LongBox
import app.coroutines.DispatcherHolder
import app.home.callbacks.MoreFragmentHandler
import com.bp.healthtracker.databinding.FragmentMainMoreBinding
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.view.MainTopView
import com.bp.healthtracker.ui.viewmodel.MoreViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

class MoreFragment : BaseFragment<MoreViewModel, FragmentMainMoreBinding>() {
    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance of this fragment
         * and outlives any single instance within the process.
         */
        var isSwitchUIMode = false
    }

    override fun initObserver() {
        // Passing the fragment as owner ties each observer to its lifecycle, so it only fires
        // while the fragment is active and is removed when the fragment is destroyed.
        viewModel.profileLiveData.observe(this, FunctionObserver(28, MoreFragmentHandler(this, 0)))
        viewModel.settingsLiveData.observe(this, FunctionObserver(28, MoreFragmentHandler(this, 5)))
        viewModel.feedbackLiveData.observe(this, FunctionObserver(28, MoreFragmentHandler(this, 6)))

        // Subscribe to app-wide events while the fragment is at least STARTED
        val state = Lifecycle.State.STARTED
        val dispatcherHolder = DispatcherHolder.dispatcher
        // Events are matched by the fully qualified class-name string, so this key has to equal
        // the one the sender posts under; all five subscriptions share the same state and
        // dispatcher.
        ApplicationScopeViewModelProvider.getEventBusCore()
            .observeEvent(this, BloodPressureEvent::class.java.name, state, dispatcherHolder.immediate, MoreFragmentHandler(this, 7))
        ApplicationScopeViewModelProvider.getEventBusCore()
            .observeEvent(this, LongBox::class.java.name, state, dispatcherHolder.immediate, MoreFragmentHandler(this, 8))
        ApplicationScopeViewModelProvider.getEventBusCore()
            .observeEvent(this, BloodGlucoseEvent::class.java.name, state, dispatcherHolder.immediate, MoreFragmentHandler(this, 9))
        ApplicationScopeViewModelProvider.getEventBusCore()
            .observeEvent(this, LoginResultEvent::class.java.name, state, dispatcherHolder.immediate, MoreFragmentHandler(this, 10))
        ApplicationScopeViewModelProvider.getEventBusCore()
            .observeEvent(this, AuthEvent::class.java.name, state, dispatcherHolder.immediate, MoreFragmentHandler(this, 11))
    }

    override fun initData() {
        updateCards()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.run {
            layoutMainTop.run {
                WindowInsetsHelper.applyTopMargin(this, 0)
                setupViews(lifecycleScope)
            }
            cardViewPressure.setDebouncedClick(MoreFragmentHandler(this@MoreFragment, 12))
            llPressureAddNow.setDebouncedClick(MoreFragmentHandler(this@MoreFragment, 13))
            cardViewHeartRate.setDebouncedClick(MoreFragmentHandler(this@MoreFragment, 1))
            llMeasureNow.setDebouncedClick(MoreFragmentHandler(this@MoreFragment, 2))
            cardViewBloodGlucose.setDebouncedClick(MoreFragmentHandler(this@MoreFragment, 3))
            llAddNow.setDebouncedClick(MoreFragmentHandler(this@MoreFragment, 4))
        }
    }

    fun updateCards() {
        // Exactly one card is hidden and exactly two fetches run per call; for example, a
        // HeartRate default hides the heart-rate card and fetches feedback and profile but not
        // settings.
        when (UserSession.getDefaultPressureFunction()) {
            TrackerType.Pressure -> {
                // With a null binding the hide is skipped, but the two fetches below still run.
                binding?.cardViewPressure?.visibility = View.GONE
                viewModel.fetchSettings()
                viewModel.fetchProfile()
            }

            TrackerType.HeartRate -> {
                binding?.cardViewHeartRate?.visibility = View.GONE
                viewModel.fetchFeedback()
                viewModel.fetchProfile()
            }

            TrackerType.BloodSugar -> {
                binding?.cardViewBloodGlucose?.visibility = View.GONE
                viewModel.fetchFeedback()
                viewModel.fetchSettings()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the fragment's lifecycleScope, so the work is tied to the fragment's lifecycle
        // rather than to its view's.
        binding?.layoutMainTop?.refreshWeather(lifecycleScope)
    }
}
