/*
 * Drives the heart rate home screen by starting a looping pulse on the heart view, wiring clicks
 * and a one-shot pre-draw action on the scan icon, and listening for record updates and two
 * event-bus events. Every listener is a HeartRateMainCallback on this fragment, told apart only by
 * its numeric id, so ids 0 to 4 must stay matched to the registrations below. Records are fetched
 * again on each resume, and the view model's LiveData delivers them to callback 0.
 */
package com.bp.healthtracker.ui.fragment.heartrate

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import actions.PreDrawRunnable
import ui.animation.WaveInterpolator
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentHeartRateMainBinding
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.codec.ChartSelectEvent
import app.codec.LongBox
import app.navigation2.HeartRateMainCallback
import helpers.setupStatusBarMargin
import kotlinx.coroutines.Dispatchers
import app.healthtracker.deferred.ActionInvoker
import livedata.LambdaObserver
import loading.ViewLoadingHelper.animators as animatorMap
import loading.setDebouncedClick

class HeartRateMainFragment :
    BaseFragment<HeartRateRecordModel, FragmentHeartRateMainBinding>() {
    var isScanned = false
    /**
     * A lazy holder whose initializer is an ActionInvoker on this fragment, so the value is built
     * only on first access.
     */
    val recordAdapter = lazy(ActionInvoker(this, 17))

    // The callback classes pick their handler by the numeric id
    override fun initObserver() {
        viewModel.recordsLiveData.observe(this, LambdaObserver(HeartRateMainCallback(this, 0)))
        val state = Lifecycle.State.RESUMED
        val eventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
        // Event-bus observers deliver only while the fragment is at least RESUMED, and they run
        // straight away when already on the main thread.
        eventBusCore.observeEvent(
            this,
            ChartSelectEvent::class.java.name,
            state,
            Dispatchers.Main.immediate,
            HeartRateMainCallback(this, 1)
        )
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            LongBox::class.java.name,
            state,
            Dispatchers.Main.immediate,
            HeartRateMainCallback(this, 2)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { b ->
            b.tvTitle.setupStatusBarMargin(0)
            val clHeart = b.clHeart
            // Pulsing heart animation; an earlier one on the same view is cancelled first
            val key = "${clHeart.id}0"
            if (animatorMap[key] != null) {
                animatorMap[key]?.cancel()
            }
            val scaleX: ValueAnimator = ObjectAnimator.ofFloat(clHeart, View.SCALE_X, 1.0f, 1.1f, 1.0f)
            // A repeat count of -1 means repeat forever and mode 2 reverses each cycle, so the
            // 1.0→1.1→1.0 scale keeps pulsing with 2300 ms per pass.
            scaleX.repeatCount = -1
            scaleX.repeatMode = 2
            val scaleY: ValueAnimator = ObjectAnimator.ofFloat(clHeart, View.SCALE_Y, 1.0f, 1.1f, 1.0f)
            scaleY.repeatCount = -1
            scaleY.repeatMode = 2
            animatorMap[key] = AnimatorSet()
            animatorMap[key]?.playTogether(scaleX, scaleY)
            animatorMap[key]?.setInterpolator(WaveInterpolator())
            animatorMap[key]?.setDuration(2300L)
            animatorMap[key]?.start()
            val ivScan = b.ivScan
            OneShotPreDrawListener.add(ivScan, PreDrawRunnable(ivScan, this, b, 5, false))
            clHeart.setDebouncedClick(HeartRateMainCallback(this, 3))

            b.ivTip.setDebouncedClick(HeartRateMainCallback(this, 4))
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchRecords(null, R.string.blood_pressure_WatchTrend, 5)
    }
}
