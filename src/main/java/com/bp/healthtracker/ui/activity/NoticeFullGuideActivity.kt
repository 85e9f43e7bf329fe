/*
 * Guides the user to allow full-screen notifications, which Android 14 (API 34) and later can
 * restrict per app. The button opens the full-screen-intent permission page on API 34+ or the
 * notification settings on older releases. onResume checks the permission again and moves the user
 * on once it is granted. The brand check only chooses which of two settings hint panels is
 * visible.
 */
package com.bp.healthtracker.ui.activity

import app.anim.WindowInsetsHelper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import app.evtevex.AdHelper
import app.ads.tracking.logFirebaseEvent
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import loading.setDebouncedClick
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.databinding.ActivityNoticeGuideFullBinding
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.base.BaseActivity
import com.bumptech.glide.f
import com.frame.mvvm.base.viewmodel.BaseViewModel
import immersive.ImmersiveWindow
import app.remoteconfig.RemoteConfigHelper
import app.report.PermissionReportReporter
import app.api.UserSession
import app.analytics3.SettingsCache

/**
 * 全屏通知引入页面
 */
class NoticeFullGuideActivity : BaseActivity<BaseViewModel, ActivityNoticeGuideFullBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersiveWindow.makeImmersive(window)
        UserSession.refreshUserData()
        logFirebaseEvent("AllowNotice_FSI_Show")
        SettingsCache.resetEnterNewUserGuideNotify()
        binding.apply {
            WindowInsetsHelper.applyTopPadding(root as android.view.ViewGroup, 0)
            tvSkip.alpha = 0f
            tvSkip.animate().setDuration(2000).alpha(1f)
            tvNext.setDebouncedClick {
                // UPSIDE_DOWN_CAKE is API 34, the level where
                // ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT and the package: URI for it exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                            Uri.parse("package:$packageName")
                        )
                    )
                } else {
                    startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    )
                }
            }
            tvSkip.setDebouncedClick { navigateNext() }
            // Both hint panels forward to tvNext, so whichever one is visible opens the same
            // settings page.
            flSet1.setDebouncedClick {
                tvNext.performClick()
            }
            flSet2.setDebouncedClick {
                tvNext.performClick()
            }
            val brand = Build.BRAND
            f.q("Build.BRAND $brand")
            // The comparison is exact and case-sensitive: only a BRAND of "samsung" shows flSet2.
            // In the else branch flSet1 is set visible first, so flSet2 always ends up hidden
            // there.
            if (brand == "samsung") {
                flSet1.isVisible = false
                flSet2.isVisible = true
            } else {
                flSet1.isVisible = true
                flSet2.isVisible = flSet1.isVisible.not()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Below API 34 the condition is true with no check at all, so on those devices the first
        // resume succeeds and leaves at once. canUseFullScreenIntent is only reached on API 34 and
        // later.
        if ((android.os.Build.VERSION.SDK_INT < 34 || (PressureApp.INSTANCE.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).canUseFullScreenIntent())) {
            logFirebaseEvent("AllowNotice_FSI_Open_Success")
            LiveServiceNormal.foreground()
            PermissionReportReporter.onEvent()
            navigateNext()
            RemoteConfigHelper.deleteFirebaseToken()
        }
        // The last-settings-visit time is cleared on every resume, whether or not permission was
        // granted.
        SettingsCache.setLastGoToNoticeSet(0L)
    }

    override fun isRemoveAdGuideEnabled() = false

    /**
     * A birthTime of 0 sends the user to GenderSelectActivity, and any other value sends them to
     * SplashSecondActivity. Extras are forwarded and this screen finishes.
     */
    fun navigateNext() {
        Intent().apply {
            if (SettingsCache.birthTime == 0L) {
                AdHelper.markScreenOpened("OpenScreen")
                setClass(this@NoticeFullGuideActivity, GenderSelectActivity::class.java)
            } else {
                setClass(this@NoticeFullGuideActivity, SplashSecondActivity::class.java)
            }
            this.putExtras(intent)
            startActivity(this)
            finish()
        }
    }
}
