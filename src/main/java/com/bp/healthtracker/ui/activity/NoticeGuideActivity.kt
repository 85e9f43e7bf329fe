/*
 * Guides the user to turn on app notifications. It fills in texts that include the app name, shows
 * a native ad below, and sends the user onward once permission is on. The flow matches the second
 * guide style: tvNext either accepts an enabled permission or opens the notification settings.
 * onResume checks again after returning, and onPermissionGranted and skip both end in
 * navigateNext, which finishes the screen.
 */
package com.bp.healthtracker.ui.activity

import app.anim.WindowInsetsHelper
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import app.evtevex.AdHelper
import app.ads.tracking.logFirebaseEvent
import androidx.core.view.isVisible
import loading.setDebouncedClick
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityNoticeGuideBinding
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
 * 开通知引导页
 */
class NoticeGuideActivity : BaseActivity<BaseViewModel, ActivityNoticeGuideBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersiveWindow.makeImmersive(window)
        UserSession.refreshUserData()
        logFirebaseEvent("AllowNotice_FullScreen_Show")
        SettingsCache.resetEnterNewUserGuideNotify()
        binding.apply {
            WindowInsetsHelper.applyTopPadding(root as android.view.ViewGroup, 0)
            // The ad container gets a bottom margin from window insets so it sits above the
            // navigation bar, while the root only gets a top inset.
            WindowInsetsHelper.applyBottomMargin(viewAd.root)
            tvSkip.alpha = 0f
            tvSkip.animate().setDuration(2000).alpha(1f)
            tvDesc.text = getString(
                R.string.AllowNotice_Content,
                getString(R.string.pressure_app_name)
            )
            // The app name is wrapped in <strong> so Html.fromHtml renders it bold inside the
            // formatted sentence. The leading space separates it from the text before it.
            tvNoticeDesc.text = Html.fromHtml(
                getString(
                    R.string.AllowNotice_Content1,
                    " <strong>" + getString(R.string.pressure_app_name) + "</strong>"
                )
            )
            // An already-enabled permission skips the settings trip. Otherwise the settings page
            // opens and onResume handles the result when the user returns.
            tvNext.setDebouncedClick {
                if (isNotificationEnabled(this@NoticeGuideActivity)) {
                    onPermissionGranted()
                } else {
                    logFirebaseEvent("AllowNotice_FullScreen_Open")
                    startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    )
                }
            }
            // The background image is a larger tap target for the same action as tvNext.
            ivAllowBg.setDebouncedClick { tvNext.performClick() }
            tvSkip.setDebouncedClick { navigateNext() }
            // Shows a native ad under the slot name "Permissions_Below". When AdHelper calls the
            // trailing lambda, the ad slot is hidden so no empty space is left.
            AdHelper.showNativeMix(
                viewAd.rlAd,
                NativeViewType.Native1,
                "Permissions_Below"
            ) {
                viewAd.rlAd.isVisible = false
            }
        }
    }

    /**
     * This runs on the first show as well, so a user who already has notifications enabled is
     * passed straight through.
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
     * Logs success, calls LiveServiceNormal.foreground, reports the permission and resets both
     * guide show times to 0, then leaves through navigateNext.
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
        this@NoticeGuideActivity.apply {
            Intent().apply {
                // A birthTime of 0 means onboarding is unfinished, so the user goes to
                // GenderSelectActivity. Otherwise they go to SplashSecondActivity, with this
                // screen's extras forwarded.
                if (SettingsCache.birthTime == 0L) {
                    AdHelper.markScreenOpened("OpenScreen")
                    setClass(this@NoticeGuideActivity, GenderSelectActivity::class.java)
                } else {
                    setClass(this@NoticeGuideActivity, SplashSecondActivity::class.java)
                }
                this.putExtras(intent)
                startActivity(this)
                finish()
            }
        }
    }
}
