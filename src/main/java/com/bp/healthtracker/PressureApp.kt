package com.bp.healthtracker

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ads.tracking.Agent
import app.api.UserSession
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeSource
import com.bp.healthtracker.ui.dialog.GuideSubscribeDialog
import com.frame.mvvm.base.BaseApp
import com.tencent.mmkv.MMKV
import lifecycle.ActivityTracker
import kotlinx.coroutines.launch

/**
 * The application: sets up the key-value store, the shared application holders and the activity
 * tracker, and keeps the flags the screens share (an ad was shown, the subscribe guide was asked
 * for).
 */
class PressureApp : BaseApp() {

    /** Set when a full-screen ad was shown; the next screen then offers the remove-ad guide. */
    var showedAd: Boolean = false

    /** Asks MainActivity to refresh the user data on its next resume. */
    var shouldRefresh: Boolean = false

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        MMKV.initialize(this)
        // Application used by the app-scope view models of the flow bus.
        com.bumptech.glide.c.a = this
        registerActivityLifecycleCallbacks(ActivityTracker)
        registerActivityLifecycleCallbacks(analytics2.ActivityTracker.INSTANCE)
        installCrashHandlers()
        fetchRemoteConfig()
    }

    /**
     * Uncaught exceptions go to the app's CrashHandler, then to the crash report handler (which
     * stores reports of the app's own crashes), then to the handler that was there before; the
     * ANR check starts with them.
     */
    private fun installCrashHandlers() {
        if (crash.CrashReportHandler.instance == null) {
            crash.CrashReportHandler.instance =
                crash.CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler())
            Thread.setDefaultUncaughtExceptionHandler(crash.CrashReportHandler.instance)
            // The ANR check runs every half second and stores a report of a main thread that hangs.
            diagnostics.anr.AnrDetector.scheduler.scheduleWithFixedDelay(
                diagnostics.anr.AnrDetector.reportTask, 0, 500, java.util.concurrent.TimeUnit.MILLISECONDS
            )
        }
        Thread.setDefaultUncaughtExceptionHandler(com.bp.healthtracker.util.CrashHandlerCompanion.getInstance())
    }

    /** Remote config with the app's defaults; the fetch logs its duration or its time-out. */
    private fun fetchRemoteConfig() {
        val config = app.configstore.ConfigHolder()
        config.setDefaults(app.remoteconfig.RemoteConfigHelper.defaultValues)
        app.remoteconfig.RemoteConfigHelper.configInstance = config
        val start = System.currentTimeMillis()
        val timeout = loading.AppCoroutineScope.launch { app.remoteconfig.fetchTimeoutCoroutine(true, start) }
        val listener = app.remoteconfig.FetchAndActivateListener(timeout, true, start, kotlin.jvm.internal.Ref.BooleanRef())
        config.fetchAndActivate().addOnCompleteListener(listener).addOnFailureListener(listener)
    }

    fun refresh() {
        shouldRefresh = false
        UserSession.refreshUserData()
    }

    /**
     * After a full-screen ad, a user without a valid subscription is offered the subscribe guide
     * once. Returns true when the guide was shown.
     */
    fun checkShowRemoveAdGuide(activity: Activity): Boolean {
        if (!showedAd || UserSession.isVipValid()) return false
        if (activity !is FragmentActivity || activity.isFinishing || activity.isDestroyed) return false
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(GUIDE_TAG) != null) return false
        showedAd = false
        val dialog = GuideSubscribeDialog()
        // The guide's subscribe button sets the flag and dismisses: the subscribe page opens then.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && showSubscribeOnSubscribeGuideDialog) {
                showSubscribeOnSubscribeGuideDialog = false
                SubscribeActivity.start(activity, SubscribeSource.Dialog)
            }
        })
        dialog.show(fragmentManager, GUIDE_TAG)
        return true
    }

    /** Reports which entry point woke the process (FCM, job, work ...). */
    fun reportLive(source: String) {
        Agent.logEvent(source)
    }

    companion object {
        private const val GUIDE_TAG = "GuideSubscribeDialog"

        lateinit var INSTANCE: PressureApp

        val instance: PressureApp
            get() = INSTANCE

        /** Set when the user taps subscribe in the subscribe guide dialog. */
        var showSubscribeOnSubscribeGuideDialog: Boolean = false

        fun checkShowRemoveAdGuide(activity: Activity): Boolean = INSTANCE.checkShowRemoveAdGuide(activity)

        fun setShowedAd(showed: Boolean) {
            INSTANCE.showedAd = showed
        }

        fun reportLive(source: String) {
            INSTANCE.reportLive(source)
        }

        /** True once a notification channel has been registered (see NotificationHelper2). */
        fun isCreateChannel(): Boolean =
            MMKV.defaultMMKV().decodeBool("key_is_register_channel", false)
    }
}
