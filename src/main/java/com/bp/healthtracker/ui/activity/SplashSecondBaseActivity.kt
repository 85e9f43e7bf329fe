package com.bp.healthtracker.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import ad.callback.MultiTaskRunnable
import app.analytics3.SettingsCache
import app.evtevex.AdHelper
import app.sleep.UiCallback
import app.splash.SplashAdCheckTask
import app.splash.SplashDelayContinuation
import app.splash.SplashOpenAdTask
import app.splash.SplashProgressListener
import app.splash.splashDelayCoroutine
import app.splash.splashInitCoroutine
import com.bp.healthtracker.databinding.ActivitySplashBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Second splash screen: runs the launch bookkeeping, a progress bar of at most [splashTimeout] ms
 * while the start-up ads load, shows the open ad when it is ready, then opens the main screen.
 * Subclasses draw the page (onLayoutReady, onIntentReset, onCountdownTick).
 */
abstract class SplashSecondBaseActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    val tag: String = "SplashSecond"

    /** Longest wait for the start-up ads, in milliseconds. */
    val splashTimeout: Long = 8000L

    var startTime: Long = 0L

    /** Set while the open ad is to be shown once the app is back in front. */
    var adShown: Boolean = false

    /** True once the open ad was asked for; false again after it showed. */
    var adResult: Boolean? = null

    var progressAnimator: ValueAnimator? = null

    var timeoutAnimator: ValueAnimator? = null

    /** Checks on every progress frame whether the start-up ads are ready. */
    lateinit var adController: Runnable

    override fun isRemoveAdGuideEnabled(): Boolean = false

    /** Lays out the page before the countdown starts. */
    open fun onLayoutReady() {}

    /** Called for the launching intent and for every new one. */
    open fun onIntentReset() {}

    /** Progress of the countdown, 0 to 100. */
    open fun onCountdownTick(remainingMs: Int) {}

    override fun initView(savedInstanceState: Bundle?) {
        startTime = System.currentTimeMillis()
        onLayoutReady()
        onIntentReset()
        lifecycleScope.launch { splashInitCoroutine(this@SplashSecondBaseActivity) }
        lifecycleScope.launch { splashDelayCoroutine(this@SplashSecondBaseActivity) }

        val newUser = SettingsCache.launcherAppCount <= 1L
        val openAdTask = SplashOpenAdTask(this, newUser, true)
        val callbackRef = Ref.ObjectRef<Any?>()
        // Runs once when the ads are ready or the wait is over: shows the open ad, or goes straight on.
        val onAdsChecked: (Boolean) -> Unit = { showAd ->
            UiCallback(12, this, openAdTask).invoke(showAd)
            if (!showAd) startMain(true)
        }
        callbackRef.element = onAdsChecked
        val interReady = Ref.BooleanRef()
        val progress = Ref.IntRef()
        val timeout = Ref.IntRef()
        timeout.element = splashTimeout.toInt()
        adController = SplashAdCheckTask(
            callbackRef, startTime, progress, timeout, this,
            Ref.BooleanRef(), interReady, Ref.BooleanRef(), Ref.BooleanRef(),
            Ref.ObjectRef(),
            Runnable { binding.root.post(MultiTaskRunnable(this, callbackRef, 2, interReady)) },
            Ref.ObjectRef()
        )
        val animator = ValueAnimator.ofInt(0, 100)
        animator.duration = splashTimeout
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(SplashProgressListener(this, progress, 0))
        progressAnimator = animator
        animator.start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        onIntentReset()
    }

    override fun onResume() {
        super.onResume()
        // Back in front after the app went to the background while the open ad was due.
        if (adShown) {
            lifecycleScope.launch { SplashDelayContinuation(this@SplashSecondBaseActivity).run() }
        }
    }

    fun initSdks(afterPermission: Boolean) {
        AdHelper.init(application, null)
    }

    fun cancelAnimators() {
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        timeoutAnimator?.removeAllListeners()
        timeoutAnimator?.cancel()
    }

    fun dismissSplash() {
        cancelAnimators()
    }

    /** Opens the main screen with the launching extras and closes the splash. */
    fun startMain(showFallback: Boolean) {
        if (isFinishing || isDestroyed) return
        cancelAnimators()
        val main = Intent(this, MainActivity::class.java)
        intent?.extras?.let { main.putExtras(it) }
        main.putExtra("key_IS_NEW_USER", SettingsCache.launcherAppCount <= 1L)
        startActivity(main)
        finish()
    }

    override fun onDestroy() {
        cancelAnimators()
        super.onDestroy()
    }

    companion object {
        private var splashCount = 0

        /** True while the first splash since the process started is running. */
        fun isFirstSplash(): Boolean = splashCount <= 1

        fun routeLaunch(activity: SplashSecondBaseActivity) {
            splashCount++
        }

        fun toNextPage(activity: SplashSecondBaseActivity) {
            activity.startMain(false)
        }
    }
}
