/*
 * Launch screen that reports user and language details, waits a short delay and then forwards to
 * one of two notification guide screens. onCreate binds the user id, language and first
 * interaction with Agent and AdManager, unless AnalyticsTracker says to jump to a new app.
 * initView starts a coroutine that calls jumpToNotice after delayMillis. jumpToNotice sets up
 * payment and ads, picks the guide, passes on this activity's extras and finishes. onNewIntent
 * repeats the same check and delay, and start() launches the splash as a fresh task, optionally
 * carrying a push type as JSON.
 */
package com.bp.healthtracker.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.ads.tracking.Agent
import app.evtevex.AdHelper
import app.anim.KvStore
import app.api.UserSession
import app.common.toast.GsonHolder
import app.lifecycle.tracking.AnalyticsTracker
import app.payment.PayHelper
import com.bp.healthtracker.databinding.ActivitySplashFirstBinding
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashFirstBinding>() {

    /**
     * Milliseconds to wait before leaving; 800 means the guide opens about 0.8 s after initView.
     */
    val delayMillis = 800L

    override fun isRemoveAdGuideEnabled() = false

    override fun initView(savedInstanceState: Bundle?) {
        // Because the coroutine runs in lifecycleScope, the pending jump is cancelled if the
        // activity is destroyed during the delay.
        lifecycleScope.launch {
            delay(delayMillis)
            jumpToNotice()
        }
    }

    fun jumpToNotice() {
        PayHelper.attach(this)
        AdHelper.init(application, null)
        AdHelper.preload(this, null)
        val noticeIntent = Intent()
        // From Android 13 the notification permission guide is shown unless the user opted out
        if (Build.VERSION.SDK_INT >= 33 && !KvStore.getBoolean("goToNotificationSetting_never", false)) {
            noticeIntent.setClass(this, NoticeGuideActivity::class.java)
        } else {
            noticeIntent.setClass(this, Notice2GuideActivity::class.java)
        }
        // Copies all extras, including key_push_type set by start(), into the guide's intent.
        noticeIntent.putExtras(intent)
        startActivity(noticeIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shouldJump = AnalyticsTracker.shouldJumpToNewApp(this)
        if (shouldJump) {
            Log.e("APP_STOP", "APP_STOP: jumpToNewApp")
            return
        }
        val currentLanguage = Agent.getCurrentLanguage(application)
        val userId = UserSession.getUserId().toString()
        Agent.bindUserId(userId)
        Agent.onLanguageChanged(application, currentLanguage)
        AdManager.setLanguage(currentLanguage)
        Agent.onFirstInteract(application)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val shouldJump = AnalyticsTracker.shouldJumpToNewApp(this)
        if (shouldJump) {
            Log.e("APP_STOP", "APP_STOP: jumpToNewApp")
            return
        }
        // Each new intent schedules another delayed jump.
        initView(null)
    }

    companion object {

        fun start(context: Context, pushType: PushType? = null) {
            val starter = Intent(context, SplashActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the existing task, so the splash becomes
            // its only activity.
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            if (pushType != null) {
                val extra = GsonHolder.getGson().toJson(pushType)
                starter.putExtra("key_push_type", extra)
            }

            context.startActivity(starter)
        }
    }
}
