/*
 * Shows today's water intake as a count, a total volume and a water ball whose top margin shrinks
 * as intake nears the daily cup target. Clicks, bus events and LiveData updates are all routed
 * into WaterActionLambda instances that differ only by their numeric code. The native ad is
 * requested from initView and again whenever its container scrolls back into view, with the rlAd
 * tag used as a shown flag to avoid repeat requests. The reminder banner is shown whenever
 * notifications are disabled, and onResume refreshes both the view model data and the banner.
 * openNotification survives recreation through the saved-state key "isOpenNotification".
 */
package com.bp.healthtracker.ui.activity.water

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.evtevex.AdHelper
import app.ads.tracking.Agent
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.anim.KvStore
import app.anim.WindowInsetsHelper
import loading.debouncedClick as debounceClick
import app.codec.DrinkWaterEvent
import app.dispatch.AdVisibilityListener
import app.healthtracker.callbacks.AdEventDispatcher
import app.healthtracker.callbacks.LiveDataObserver
import app.notification.NotificationHelper2
import app.remoteconfig.RemoteConfigHelper
import app.task.WaterLoadTask
import app.treatment.action.WaterActivityClickHandler as WaterActionLambda
import app.treatment.action.showReminderJob
import app.treatment.action.WaterSyncCoroutine
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityWaterBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.dialog.WaterTargetCompleteDialog
import com.bp.healthtracker.ui.viewmodel.WaterViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.facebook.appevents.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import news.LazyInitializer

/**
 * Water tracking MVVM activity with reminder & notification handling.
 */
class WaterActivity : BaseActivity<WaterViewModel, ActivityWaterBinding>() {
    var drinkCups = 0
    var openNotification = false

    override fun needsWindowSetup() = false

    override fun initView(savedInstanceState: Bundle?) {
        Agent.trackFeatureUse("Sum_Water_Use")
        // A null bundle on first launch yields false, as does a bundle without the key.
        openNotification = savedInstanceState?.getBoolean("isOpenNotification", false) ?: false
        lifecycleScope.launch { WaterSyncCoroutine(2, null).invokeSuspend(Unit) }
        binding.apply {
            WindowInsetsHelper.applyTopPadding(root, 0)

            rlBack.text = getString(R.string.blood_pressure_Water1)
            ivToolbarBack.debounceClick(WaterActionLambda(this@WaterActivity, 0))
            loadNativeAd(this)

            ivSet.debounceClick(WaterActionLambda(this@WaterActivity, 1))
            tvDrinking.debounceClick(WaterActionLambda(this@WaterActivity, 2))

            val isOpen = NotificationHelper2.isNotificationEnabled(this@WaterActivity)
            waterReminderView.apply {
                // The banner is visible only while notifications are off, and its show event is
                // logged only in that case.
                root.visibility = if (isOpen) View.GONE else View.VISIBLE

                if (!isOpen) {
                    Agent.logFirebaseEvent("Sum_WaterNoticeDialoge_Show")
                }

                // One handler instance is shared by the banner root and its button, so tapping
                // either does the same thing.
                val onClick = WaterActionLambda(this@WaterActivity, 3)
                root.debounceClick(onClick)
                tvReminder.debounceClick(onClick)
            }

            // Load the native ad once its container scrolls into view
            nsv.setOnScrollChangeListener(
                object : NestedScrollView.OnScrollChangeListener {
                    override fun onScrollChange(
                        v: NestedScrollView,
                        scrollX: Int,
                        scrollY: Int,
                        oldScrollX: Int,
                        oldScrollY: Int
                    ) {
                        // getHitRect fills rect with the scroll view's bounds, and
                        // getLocalVisibleRect then returns true if any part of the ad root is
                        // currently on screen.
                        val rect = Rect()
                        nsv.getHitRect(rect)
                        if (layoutAd.include.root.getLocalVisibleRect(rect)) {
                            loadNativeAd(this@apply)
                        } else {
                            // Clearing the tag when the ad leaves the screen lets the next scroll
                            // back into view request a fresh ad.
                            layoutAd.include.rlAd.tag = false
                        }
                    }
                }
            )
        }
    }

    /**
     * The tag is null or false until a request is made, so only a tag of exactly true stops a
     * repeat request. Otherwise the request goes ahead if a native ad is already loaded or the
     * container is visible, and is skipped only when both are false.
     */
    fun loadNativeAd(binding: ActivityWaterBinding) {
        with(binding.layoutAd) {
            if (include.rlAd.tag == true) return@with

            if (!AdHelper.isNativeLoaded() && include.root.visibility != View.VISIBLE) {
                return@with
            }
            include.rlAd.tag = true
            AdHelper.showNativeMix(
                include.rlAd,
                NativeViewType.Native1,
                "Water_Home_Middle",
                AdVisibilityListener(7, binding, this@WaterActivity),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // The reload runs on every resume, so intake changed while this screen was paused is
        // picked up.
        model.viewModelScope.launch { WaterLoadTask(model).run() }
        binding.waterReminderView.apply {
            // This branch never hides the banner; it only hands the banner binding to
            // showReminderJob on the IO dispatcher, while the other branch forces the banner
            // visible.
            if (NotificationHelper2.isNotificationEnabled(this@WaterActivity)) {
                RemoteConfigHelper.deleteFirebaseToken()
                lifecycleScope.launch(Dispatchers.IO) { showReminderJob(this@apply) }
            } else {
                root.visibility = View.VISIBLE
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in initView.
        outState.putBoolean("isOpenNotification", openNotification)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not happen in this method.
        AdHelper.checkInterstitialSupplement(this, "Water_Back", true, AdEventDispatcher(this, 13))
    }

    companion object {
        /**
         * Held in the companion object, so the value is shared across instances and stays until
         * the next start call replaces it.
         */
        var source: WaterEntrySource? = null

        fun start(activity: AppCompatActivity, source: WaterEntrySource) {
            this.source = source
            h.o(activity, WaterActivity::class)
        }
    }

    override fun createObserver() {
        super.createObserver()
        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        val name = DrinkWaterEvent::class.java.name
        // DrinkWaterEvent bus events are delivered only while the activity is at least STARTED,
        // and they run on Dispatchers.Main.immediate.
        core.observeEvent(
            this,
            name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            WaterActionLambda(this, 4)
        )
        viewModel.waterLiveData.observe(
            this@WaterActivity,
            LiveDataObserver(WaterActionLambda(this, 5))
        )
    }

    /**
     * With a target of 8 cups and 2 cups drunk, the proportion is 1 - 2/8 = 0.75, so a 400 px ball
     * gets a 300 px top margin. At or above the target the proportion is clamped to 0, giving no
     * margin. The volume is capacity times cups, for example 250 * 2 = 500. Before layout the
     * height is 0, so the margin is 0 as well.
     */
    fun updateWaterProgress(drinkCups: Int) {
        binding.apply {
            val waterTarget = SettingsCache.userWaterCups
            tvHint.text = getString(R.string.blood_pressure_Water2, drinkCups.toString())
            tvWater.text = (SettingsCache.userWaterCapacity * drinkCups).toString()
            lvWaterBall.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                val proportion = (1 - drinkCups / waterTarget.toFloat()).coerceAtLeast(0f)
                topMargin = (lvWaterBall.height * proportion.coerceAtMost(1f)).toInt()
            }
            val msgResId = if (drinkCups >= waterTarget) {
                R.string.blood_pressure_Water_Complete
            } else {
                R.string.blood_pressure_PushWater3
            }
            tvMsg.text = getString(msgResId)
        }
    }

    /**
     * Returns true only when the dialog is actually shown. The timestamp is written before
     * showing, so any later call on the same day returns false, even if the dialog was closed at
     * once.
     */
    fun showTargetCompleteDialog(drinkAmount: Int): Boolean {
        // Check if we've already shown the dialog today
        val lastShownTime = KvStore.getLong("WaterTargetCompleteDialog_Time", false)
        val today = System.currentTimeMillis()

        // If we've already shown a complete dialog today, don't show another one
        if (DateUtils.isSameDay(today, lastShownTime)) {
            return false
        }

        // Save the current time as the last shown time for target complete dialog
        KvStore.putLong("WaterTargetCompleteDialog_Time", today, false)
        val dialog = WaterTargetCompleteDialog(drinkAmount, LazyInitializer(3))
        dialog.showDialog(supportFragmentManager)
        return true
    }
}
