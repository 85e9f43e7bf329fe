/*
 * Full-screen notification prompt. On creation it goes immersive, logs its display and records
 * that the guide was shown. The open and cancel buttons go to HTNoticeGuideClickListener modes 0
 * and 1. Each onResume checks whether notifications are enabled; if so it logs success, calls
 * LiveServiceNormal.foreground(), reports the permission and moves on. Every onResume clears the
 * stored notice guide time to 0.
 */
package com.bp.healthtracker.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.ads.tracking.Agent
import com.bp.healthtracker.databinding.ActivityHtNoticeGuideBinding
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.notification.NotificationHelper2.isNotificationEnabled
import app.splash.HTNoticeGuideClickListener
import app.report.PermissionReportReporter
import app.analytics3.SettingsCache
import immersive.ImmersiveWindow.makeImmersive
import loading.debouncedClick

class HTNoticeGuideActivity : BaseActivity<BaseViewModel, ActivityHtNoticeGuideBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // set immersive
        makeImmersive(window)
        val decorView = window.decorView
        // Sticky immersive plus hidden navigation keeps the navigation bar hidden, showing it only
        // briefly after a swipe.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.navigationBarColor = Color.TRANSPARENT
        actionBar?.hide()

        Agent.logFirebaseEvent("AllowNotice_FullScreen_Show")

        SettingsCache.onNoticeGuideShown()

        // Night mode is detected by masking uiMode with UI_MODE_NIGHT_MASK and comparing it with
        // UI_MODE_NIGHT_YES.
        applyStatusBarPadding(
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
            binding.root
        )

        binding.tvOpen.debouncedClick(HTNoticeGuideClickListener(this, 0))
        binding.tvCancel.debouncedClick(HTNoticeGuideClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()

        // Because the check is in onResume, it runs again whenever the screen returns to the
        // foreground, such as after the user comes back from another app.
        if (isNotificationEnabled(this)) {
            Agent.logFirebaseEvent("AllowNotice_FullScreen_Open_Success")

            LiveServiceNormal.foreground()

            PermissionReportReporter.onEvent()
            jumpToNextPage()
        }

        SettingsCache.setNoticeGuideTime(0L)
    }

    /**
     * New users continue to GenderSelectActivity and others to MainActivity. The launching
     * intent's extras are forwarded, and this screen finishes so it does not stay on the back
     * stack.
     */
    fun jumpToNextPage() {
        Intent().apply {
            if (!SettingsCache.isNewUser) {
                setClass(this@HTNoticeGuideActivity, MainActivity::class.java)
            } else {
                setClass(this@HTNoticeGuideActivity, GenderSelectActivity::class.java)
            }

            putExtras(intent)

            startActivity(this)
            finish()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
