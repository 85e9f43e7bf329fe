/*
 * Guides the user to turn on app notifications, then moves on to onboarding or the second splash
 * screen. Tapping the button either accepts the permission at once, if it is already on, or opens
 * the system notification settings for this package. Returning from settings triggers onResume,
 * which checks the permission again. onPermissionGranted and the skip button both end in
 * navigateNext, and navigateNext finishes this screen.
 */
package com.bp.healthtracker.ui.activity

import app.anim.WindowInsetsHelper
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import app.evtevex.AdHelper
import app.ads.tracking.logFirebaseEvent
import loading.setDebouncedClick
import com.bp.healthtracker.databinding.ActivityNoticeGuide2Binding
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import immersive.ImmersiveWindow
import app.notification.NotificationHelper2.isNotificationEnabled
import app.remoteconfig.RemoteConfigHelper
import app.report.PermissionReportReporter
import app.api.UserSession
import app.analytics3.SettingsCache

/**
 * Notification permission guide - Style 2
 * 弹通知引导页二
 */
class Notice2GuideActivity : BaseActivity<BaseViewModel, ActivityNoticeGuide2Binding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersiveWindow.makeImmersive(window)
        UserSession.refreshUserData()
        logFirebaseEvent("AllowNotice_FullScreen_Show")
        // The new-user guide flag is reset each time the screen is built, before the user has made
        // any choice.
        SettingsCache.resetEnterNewUserGuideNotify()
        binding.apply {
            WindowInsetsHelper.applyTopPadding(root as android.view.ViewGroup, 0)
            // The skip button starts fully transparent and fades in over 2000 ms, so skipping is
            // hard at first but never blocked, because the view can still be tapped.
            tvSkip.alpha = 0f
            tvSkip.animate().setDuration(2000).alpha(1f)
            tvNext.setDebouncedClick {
                if (isNotificationEnabled(this@Notice2GuideActivity)) {
                    onPermissionGranted()
                } else {
                    logFirebaseEvent("AllowNotice_FullScreen_Open")
                    startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    )
                }
            }
            // The click chain flSet → lottieSwitch → tvNext routes all three views into the same
            // permission check.
            lottieSwitch.setDebouncedClick {
                tvNext.performClick()
            }
            tvSkip.setDebouncedClick { navigateNext() }
            flSet.setDebouncedClick {
                lottieSwitch.performClick()
            }
        }
    }

    /**
     * This runs on the first show and after returning from settings. If notifications are already
     * enabled, the guide is skipped and this screen finishes before the user sees it.
     */
    override fun onResume() {
        super.onResume()
        if (isNotificationEnabled(this)) {
            onPermissionGranted()
            RemoteConfigHelper.deleteFirebaseToken()
        }
        // The last-settings-visit time is cleared on every resume, whether or not permission was
        // granted.
        SettingsCache.setLastGoToNoticeSet(0L)
    }

    override fun isRemoveAdGuideEnabled() = false

    /**
     * Clears both guide show times to 0 so later guide timing starts from a reset state, then
     * leaves through navigateNext.
     */
    fun onPermissionGranted() {
        logFirebaseEvent("AllowNotice_FullScreen_Open_Success")
        LiveServiceNormal.foreground()
        PermissionReportReporter.onEvent()
        SettingsCache.setLastShowNoticeGuideTime(0L)
        SettingsCache.setLastShowMeasureNoticeGuideTime(0L)
        navigateNext()
    }

    fun navigateNext() {
        this@Notice2GuideActivity.apply {
            Intent().apply {
                // A birthTime of 0 is treated as a user who has not finished onboarding, so they
                // go to GenderSelectActivity. Any other value goes to SplashSecondActivity.
                if (SettingsCache.birthTime == 0L) {
                    AdHelper.markScreenOpened("OpenScreen")
                    setClass(this@Notice2GuideActivity, GenderSelectActivity::class.java)
                } else {
                    setClass(this@Notice2GuideActivity, SplashSecondActivity::class.java)
                }
                // The incoming extras are copied onto the next screen's intent so launch data
                // carries through the guide.
                this.putExtras(intent)
                startActivity(this)
                finish()
            }
        }
    }
}
