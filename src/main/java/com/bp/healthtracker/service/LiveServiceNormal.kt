/*
 * Keeps a resident foreground notification posted and refreshed, running both as a JobService and
 * as a started service. Companion helpers start it with an Intent whose key_action extra picks the
 * work done in onStartCommand. Each job run reschedules the next through startScheduler, so job
 * runs repeat at least interValTime apart. onCreate records creation counts in MMKV, may preload
 * an open-screen ad, registers a screen receiver and launches ServiceStartCoroutine, and onDestroy
 * unregisters that receiver. Companion state (scheduler, cached JobInfo, skipAllPush,
 * serviceCreateTime) is shared across the whole process.
 */
package com.bp.healthtracker.service

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import adcache.AdCache
import ads.AdHelper
import ads.AdInitCallback
import app.evtevex.AdHelper as AdSdkInitializer
import analytics2.TimeUtils
import analytics2.Tracker
import coroutine.AppScope
import daemon.DaemonState
import app.anim.DateUtils
import app.event.LaunchEvent
import guard.ServiceGuard
import app.log.AdPreferenceCodec.Companion.logDebug
import news.MeasureType
import app.notification.CompatUtils
import app.notification.NotificationHelper
import app.notification.PushControl
import com.bp.healthtracker.notification.ResidentNotificationAll as ResidentNotification2
import app.receiver.ScreenEventReceiver
import app.remoteconfig.RemoteConfigHelper
import app.steps.StepCounter
import com.bp.healthtracker.step.StepCountService
import app.util2.CommonUtils
import app.api.UserSession
import app.service.DelayedRefreshCoroutine
import app.service.ForegroundNotificationLambda
import app.service.ResidentTypeCoroutine
import app.service.ServiceCheckCoroutine
import app.service.ServiceStartCoroutine
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.notification.model.PushSource
import com.frame.mvvm.base.Ktx
import com.jalvator.ads.optAdApi.OptAdSdk
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * 常驻通知服务
 * 负责常驻通知的推送及保活
 */
@SuppressLint("SpecifyJobSchedulerIdRange")
class LiveServiceNormal : JobService() {
    /**
     * Stays null when onCreate stops early because ServiceGuard is disabled, so onDestroy then has
     * nothing to unregister.
     */
    private var screenReceiver: ScreenEventReceiver? = null
    private val tag = "LiveService"

    override fun onStartJob(params: JobParameters?): Boolean {
        "==onStartJob==".logDebug(tag)
        // The check runs in a fresh scope not tied to this job, so returning from onStartJob does
        // not cancel it.
        CoroutineScope(SupervisorJob()).launch {
            ServiceCheckCoroutine(this@LiveServiceNormal)
        }
        "==jobFinished==".logDebug(tag)

        // 施定时任务
        startScheduler(this)
        // Returning true tells JobScheduler the job is still running in the background.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Returning true asks JobScheduler to reschedule the job after it is stopped.
        return true
    }

    override fun onCreate() {
        super.onCreate()
        if (ServiceGuard.isDisabled()) {
            stopSelf()
            return
        }

        // Incremented on every creation in this process and persisted, so the stored value tracks
        // creations since the in-memory counter last started.
        val destroyCount = ++DaemonState.daemonDestroyCount
        try {
            MMKV.defaultMMKV().encode("key_daemon_destroy_count", destroyCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Shared through the companion so other code can read when the service was last created.
        serviceCreateTime = TimeUtils.now()

        // Only the first creation in the process writes key_daemon_first_time, so later creations
        // keep that timestamp unchanged.
        if (DaemonState.daemonDestroyCount == 1) {
            val time = System.currentTimeMillis()
            try {
                MMKV.defaultMMKV().encode("key_daemon_first_time", time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 预加载开屏广告，距上次预加载至少一小时，且只在 6 点到 23 点之间
        "preLoadOpenAD ad_pre_load ${RemoteConfigHelper.getValue("ad_pre_load_new")}".logDebug("AdHelper")
        if (!UserSession.isVipValid()) {
            // Zero means not yet loaded in this process; MMKV's decodeLong also yields 0 when the
            // key was never written, which lets the one-hour check pass at once.
            if (AdHelper.lastPreloadOpenTime == 0L) {
                var lastTime = 0L
                try {
                    lastTime = MMKV.defaultMMKV().decodeLong("preLoadOpenAD_last_time")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AdHelper.lastPreloadOpenTime = lastTime
            }
            // 3600000 ms is one hour: a preload at 10:00 and a check at 10:59 gives 3540000, so
            // nothing is loaded.
            if (TimeUtils.now() - AdHelper.lastPreloadOpenTime >= 3600000L) {
                if (!AdCache.isReady(false)) {
                    val hour = DateUtils.getHour(Date(TimeUtils.now()))
                    // The range is inclusive, so 23:59 still qualifies while 5:59 does not.
                    if (hour in 6..23) {
                        val preload = { AdHelper.loadOpenAD() }
                        // When the ad SDK is not yet initialized, the preload is passed as the
                        // init callback so it runs only after initialization.
                        if (!OptAdSdk.isInitialize()) {
                            AdSdkInitializer.init(Ktx.appContext, AdInitCallback(preload))
                        } else {
                            preload()
                        }
                    }
                }
            }
        }

        PressureApp.reportLive("Live_JOB")
        screenReceiver = ScreenEventReceiver(1)
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_USER_PRESENT)
        // From Android O the receiver goes through CompatUtils; older versions use plain
        // registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CompatUtils.registerServiceReceiver(this, screenReceiver!!, intentFilter)
        } else {
            registerReceiver(screenReceiver, intentFilter)
        }
        AppScope.launch {
            ServiceStartCoroutine(this@LiveServiceNormal)
        }
    }

    /**
     * Does nothing while skipAllPush is set or the notification channel is not created, and
     * returns early when ResidentNotification2 builds no notification.
     */
    suspend fun updateNotification(resident: MeasureType?) {
        if (skipAllPush) return

        try {
            if (PressureApp.isCreateChannel()) {
                val notification =
                    ResidentNotification2.Companion.updateNotification(this, resident) ?: return
                // The foreground notification is applied on the main dispatcher.
                withContext(Dispatchers.Main) {
                    ForegroundNotificationLambda(
                        this@LiveServiceNormal,
                        notification,
                        null
                    ).invokeSuspend(Unit)
                }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still cancels; every other
            // throwable is only printed.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        "LiveService关闭".logDebug(tag)

        try {
            // Exceptions are swallowed, including the IllegalArgumentException Android throws for
            // a receiver that is not registered.
            screenReceiver?.also {
                unregisterReceiver(it)
            }


        } catch (e: Exception) {
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 保护常驻
        try {
            // Starts as whether the channel exists; the START_FOREGROUND branch forces it true.
            var createNotifi = PressureApp.isCreateChannel()


            // Is -1 when the extra is missing and null when the intent is null, as happens when
            // the system restarts the service.
            val layoutId = intent?.getIntExtra("key_action", -1)
            "LiveService onStartCommand ${layoutId}".logDebug(tag)

            val compat = NotificationManagerCompat.from(this)

            when (layoutId) {

                LiveServiceMode.Update.ordinal -> {
                    // 整体更新
                    AppScope.launch {
                        ResidentTypeCoroutine(intent, this@LiveServiceNormal)
                    }
                }
                LiveServiceMode.START_FOREGROUND.ordinal -> {
                    createNotifi = true
                }
                // Codes 11, 9, 10, 5 and 6 each map to one PushObject: its handler's wait push
                // time is set to now, and both notifyId*1000 and notifyId are cancelled, e.g.
                // notifyId 4 clears ids 4000 and 4.
                11 -> {
                    PushControl.instance.getPushHandler(PushObject.MEASURE_SUGAR)?.setWaitPushTime(TimeUtils.now())
                    compat.cancel(PushObject.MEASURE_SUGAR.notifyId * 1000)

                    NotificationHelper.cancelNotification(PushObject.MEASURE_SUGAR.notifyId)
                }

                9 -> {
                    PushControl.instance.getPushHandler(PushObject.MEASURE_HEART_RATE)?.setWaitPushTime(TimeUtils.now())
                    compat.cancel(PushObject.MEASURE_HEART_RATE.notifyId * 1000)
                    NotificationHelper.cancelNotification(PushObject.MEASURE_HEART_RATE.notifyId)
                }
                10 -> {
                    PushControl.instance.getPushHandler(PushObject.MEASURE_PRESSURE)?.setWaitPushTime(TimeUtils.now())
                    compat.cancel(PushObject.MEASURE_PRESSURE.notifyId * 1000)

                    NotificationHelper.cancelNotification(PushObject.MEASURE_PRESSURE.notifyId)
                }

                5 -> {
                    PushControl.instance.getPushHandler(PushObject.SLEEP)?.setWaitPushTime(TimeUtils.now())
                    compat.cancel(PushObject.SLEEP.notifyId * 1000)

                    NotificationHelper.cancelNotification(PushObject.SLEEP.notifyId)
                }
                6 -> {
                    PushControl.instance.getPushHandler(PushObject.WAKEUP)?.setWaitPushTime(TimeUtils.now())
                    compat.cancel(PushObject.WAKEUP.notifyId * 1000)
                    NotificationHelper.cancelNotification(PushObject.WAKEUP.notifyId)
                }
            }

            // Any explicit action other than NONE posts the notification only when forced or when
            // the channel exists; for example, Update with no channel skips it.
            if (layoutId != LiveServiceMode.NONE.ordinal && layoutId != null) {
                if (layoutId == LiveServiceMode.START_FOREGROUND.ordinal || createNotifi) {
                    createNotification(createNotifi)
                }
            } else {
                // NONE or a null intent always reaches createNotification, passing whether the
                // channel exists.
                createNotification(createNotifi)
            }

        } catch (e: Exception) {
        }

        // Uses the base Service restart behaviour, so a restart can deliver the null intent
        // handled above.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * force bypasses the channel check; the same notification is posted under id 7000 and then
     * made the foreground notification with that id.
     */
    private fun createNotification(force: Boolean) {
        try {
            "==createNotification==".logDebug(tag)
            if (PressureApp.isCreateChannel() || force) {
                ResidentNotification2.Companion.createNotification(this)?.let {
                    CommonUtils.getNotificationManager(this)
                        ?.notify(7000, it)
                    startForeground(7000, it)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        try {
            // Runs whether or not a notification was posted.
            AppScope.launch {
                DelayedRefreshCoroutine(this@LiveServiceNormal)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Triggers normal pushes, sends a launch event, refreshes the resident notification with no
     * type and then initialises the step sensor, in that order.
     */
    suspend fun checkOther() {
        PushControl.triggerPush(PushSource.Normal)
        "checkOther ".logDebug(tag)
        Tracker.INSTANCE.trySendEvent(LaunchEvent.create())
        updateNotification(null)

        StepCountService.getStepCount(this).initSensorManager()
    }


    companion object {
        @JvmField
        var jobScheduler: JobScheduler? = null
        @JvmField
        var jobInfo: JobInfo? = null

        /**
         * Used both to build the JobInfo and to cancel it, so a change after the first build makes
         * cancel target a different id from the cached job.
         */
        var JOBID = 100
        /**
         * Minimum delay in milliseconds before the next job run; only read when jobInfo is first
         * built.
         */
        var interValTime = 30000L
        var serviceCreateTime = 0L

        /**
         * When true, updateNotification returns without touching the notification.
         */
        var skipAllPush = false


        // 定时任务
        fun startScheduler(context: Context) {
            jobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            cancelScheduler()
            if (jobInfo == null) {
                jobInfo = JobInfo.Builder(
                    JOBID,
                    ComponentName(context, LiveServiceNormal::class.java)
                ).setMinimumLatency(interValTime)
                    .build()
            }
            jobScheduler?.schedule(jobInfo!!)
        }


        // 停止定时任务
        fun cancelScheduler() {
            if (jobScheduler != null) {
                jobScheduler!!.cancel(JOBID)
            }
        }


        /**
         * 开启通知
         */
        fun checkService(context: Context?, action: LiveServiceMode = LiveServiceMode.NONE) {
            if (ServiceGuard.isDisabled()) {
                return
            }

            if (context == null) {

                return
            }
            try {
                val intent = Intent(context, LiveServiceNormal::class.java)

                intent.putExtra("key_action", action.ordinal)

                // Failures from startService, such as when background starts are not allowed, are
                // printed rather than thrown.
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun foreground() {
            checkService(Ktx.appContext, LiveServiceMode.START_FOREGROUND)
        }

        /**
         * 更新通知
         */
        fun update(context: Context?, residentType: MeasureType? = null) {

            if (context == null) {

                return
            }
            try {
                val intent = Intent(context, LiveServiceNormal::class.java)
                intent.putExtra("key_action", LiveServiceMode.Update.ordinal)
                intent.putExtra("key_resident_type", residentType)
                context.startService(intent)
            } catch (e: Exception) {
            }

        }


        /**
         * 关闭通知
         */
        fun stopService(context: Context?) {
            if (context != null) {
                // 停止进程守护
                context.stopService(Intent(context, LiveServiceNormal::class.java))
            }

        }
    }
}
