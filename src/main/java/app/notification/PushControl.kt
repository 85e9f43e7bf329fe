/*
 * Decides when and how push notifications may be shown, and keeps the shared state that push
 * scheduling reads and writes. Time-of-day queues of Ploy entries live in the companion object:
 * they are loaded from KvStore at class load, refilled from strategy lists by getPloyQueue, and
 * kept fresh using lastPushTime, which setLastPushTime updates and persists. Per-type handlers are
 * found through notifyIdMap by notifyId. Lock-screen checks decide whether a push type may go out.
 * The update check fetches or reuses a version response, then posts or cancels the update
 * notification.
 */
package app.notification

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.provider.Settings
import android.view.Surface
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import analytics.PreventStrategy
import analytics2.TimeUtils
import app.task.PushListSupplier
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.SplashActivity
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.network.entity.resp.CheckVersionResp
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bumptech.glide.f
import com.frame.mvvm.base.Ktx
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import events.DataAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.push2.BasePushControl
import app.push2.DailyReportPush
import app.push2.DrinkWaterPush
import app.push2.HeartRatePushHandler
import app.push2.MedicationPushHandler
import app.push2.NewsPushHandler
import app.push2.PressurePush
import app.push2.SciencePush
import app.push2.SleepPush
import app.push2.SleepReportPushHandler
import app.push2.StepPushHandler
import app.push2.SugarPushHandler
import app.push2.WakeUpPushHandler
import app.push2.WeatherNewsPush
import app.push2.WeatherNightPush
import loading.AppCoroutineScope
import app.analytics3.SettingsCache
import app.ads.tracking.Agent
import news.AppUpdateChecker
import app.anim.DateUtils
import app.anim.KvStore
import java.util.concurrent.CopyOnWriteArrayList

class PushControl {
    /**
     * A "0" in either startTime or endTime skips the window check and allows the push. Otherwise
     * each value is split on ":" into hour and minute, so "08:30" becomes 8 and 30, and both are
     * converted with now's timestamp. The bounds are inclusive. A value with no colon, such as
     * "8", or with non-digits makes parsing throw, and the result is false.
     */
    fun isInPushTime(ploy: Ploy): Boolean {
        var isInPushTime = true
        if (ploy.startTime != "0" && ploy.endTime != "0") {
            try {
                val time = TimeUtils.now()
                val startTime =
                    ploy.startTime.split(":")
                val endTime =
                    ploy.endTime.split(":")
                val startTimeInMillis: Long = DateUtils.toMillisAt(time, startTime[0].toInt(), startTime[1].toInt())
                val endTimeInMillis: Long = DateUtils.toMillisAt(time, endTime[0].toInt(), endTime[1].toInt())
                isInPushTime = startTimeInMillis <= time && time <= endTimeInMillis
                if (ploy.startTime == "0") {
                    isInPushTime = true
                }
                if (ploy.endTime == "0") {
                    isInPushTime = true
                }
            } catch (e: Exception) {
                isInPushTime = false
            }
        }
        return isInPushTime
    }


    /**
     * Normal returns its list as it is. Each time-of-day task returns its shared companion queue,
     * so what callers remove from it changes what later calls see. The queue is refilled from its
     * strategy list when it is empty, when lastPushTime is not on the same day as now, or when its
     * first entry has a null pushType. Any other task gives null.
     */
    fun getPloyQueue(task: ChatRecoveryTask): CopyOnWriteArrayList<Ploy>? {
        return when (task) {
            ChatRecoveryTask.Normal -> normalQueueLazy
            ChatRecoveryTask.Morning -> {
                if (morningQueue.isEmpty()) {
                    morningQueue.clear()
                    morningQueue.addAll(morningPlanLazy)
                } else if (
                    !DateUtils.isSameDay(
                        lastPushTime,
                        TimeUtils.now()
                    ) || morningQueue.first().pushType == null
                ) {
                    morningQueue.clear()
                    morningQueue.addAll(morningPlanLazy)
                }
                // This returns from the whole function, not only from the when branch.
                return morningQueue
            }

            ChatRecoveryTask.AfterNoon -> {
                if (afterNoonQueue.isEmpty()) {
                    afterNoonQueue.clear()
                    afterNoonQueue.addAll(afterNoonPlanLazy)
                } else if (
                    !DateUtils.isSameDay(
                        lastPushTime,
                        TimeUtils.now()
                    ) || afterNoonQueue.first().pushType == null
                ) {
                    afterNoonQueue.clear()
                    afterNoonQueue.addAll(afterNoonPlanLazy)
                }
                return afterNoonQueue
            }

            ChatRecoveryTask.Evening -> {
                if (eveningQueue.isEmpty()) {
                    eveningQueue.clear()
                    eveningQueue.addAll(eveningPlanLazy)
                } else if (
                    !DateUtils.isSameDay(
                        lastPushTime,
                        TimeUtils.now()
                    ) || eveningQueue.first().pushType == null
                ) {
                    eveningQueue.clear()
                    eveningQueue.addAll(eveningPlanLazy)
                }
                return eveningQueue
            }

            ChatRecoveryTask.Supplement -> {
                if (supplementQueue.isEmpty()) {
                    supplementQueue.clear()
                    supplementQueue.addAll(supplementPlanLazy)
                } else if (
                    !DateUtils.isSameDay(
                        lastPushTime,
                        TimeUtils.now()
                    ) || supplementQueue.first().pushType == null
                ) {
                    supplementQueue.clear()
                    supplementQueue.addAll(supplementPlanLazy)
                }
                return supplementQueue
            }

            else -> null
        }
    }


    /**
     * Returns 1 only when the keyguard is locked and either the SDK is below 34 or full-screen
     * intents are allowed. It returns 7 in every other case. A failed keyguard lookup counts as
     * unlocked.
     */
    fun getScreenState(): Int {
        return if (Build.VERSION.SDK_INT < 34 || (Ktx.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .canUseFullScreenIntent()
        ) {
            var isLocked = false
            try {
                val keyguardManager =
                    Ktx.appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                isLocked = keyguardManager.isKeyguardLocked
            } catch (e: Exception) {
            }
            if (isLocked) {
                1
            } else {
                7
            }
        } else {
            7
        }
    }


    /**
     * The lookup goes by notifyId alone, so a type whose id has no entry in notifyIdMap yields
     * null.
     */
    fun getPushHandler(type: PushType): BasePushControl? {
        return notifyIdMap[type.notifyId]
    }


    /**
     * Below Android O no channel is created; on O and above the "100010" channel used by the
     * update notification is fetched or created with IMPORTANCE_MAX.
     */
    fun createNotificationChannel(context: ContextWrapper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper2.getOrCreateChannel(
                context,
                "100010",
                "Normal",
                NotificationManager.IMPORTANCE_MAX,
                false,
                true,
                true,
                true
            )
        } else {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }

    /**
     * Returns true when the push is blocked by the lock state. The pressure, heart-rate and sugar
     * measure pushes follow the keyguard and are blocked only while it is locked; a failed lookup
     * counts as unlocked. The daily report and both weather pushes are never blocked. Every other
     * id, including a null type, is always blocked.
     */
    fun isLockedForPush(
        type: PushType?
    ): Boolean {
        val id = type?.notifyId
        return if (id == PushObject.MEASURE_PRESSURE.notifyId
            || (id == PushObject.MEASURE_HEART_RATE.notifyId)
            || (id == PushObject.MEASURE_SUGAR.notifyId)
        ) {
            var isLocked = false
            try {
                val keyguardManager =
                    Ktx.appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                isLocked = keyguardManager.isKeyguardLocked
            } catch (e: Exception) {
            }
            isLocked
        } else if ((id == PushObject.DAILY_REPORT.notifyId)
            || (id == PushObject.WEATHER_NIGHT.notifyId ||
                    id == PushObject.WEATHER_MORNING.notifyId)
        ) {
            false
        } else {
            true
        }
    }



    /**
     * Returns false if a check already ran on the same day as now, or if notifications are
     * disabled. Otherwise it either reuses the cached response (when forceCheck is set) or stamps
     * the check time and queries the network. An available non-forced update is dropped when its
     * version code is ignored or isForce is true. A forced update always goes on to post the
     * notification. The return value is hasUpdate, except on the ignored path, which returns
     * false.
     */
    suspend fun checkAndNotifyUpdate(
        context: Context,
        forceCheck: Boolean,
        isForce: Boolean
    ): Boolean {
        if (DateUtils.isSameDay(
                SettingsCache.lastCheckVersion,
                TimeUtils.now())
        ) {
            return false
        }

        if (!NotificationHelper2.isNotificationEnabled(context)) {
            return false
        }

        var hasUpdate = false
        val appUpdateChecker = AppUpdateChecker()
        var checkVersionResp: CheckVersionResp?
        if (DateUtils.isSameDay(
                System.currentTimeMillis(),
                SettingsCache.lastCheckVersion
            ) || forceCheck
        ) {
            checkVersionResp = AppUpdateChecker.getCachedCheckVersion()
        } else {
            // The stamp is written before the request, so even a null response counts as today's
            // check for the first guard.
            SettingsCache.setLastCheckVersion(System.currentTimeMillis())
            checkVersionResp = appUpdateChecker.checkVersion()
        }
        val notManager: NotificationManagerCompat = NotificationManagerCompat.from(Ktx.appContext)
        // An update counts only when the response exists, reports a new version and carries info.
        if (checkVersionResp != null
            && checkVersionResp.hasNewVersion()
            && checkVersionResp.info != null
        ) {
            hasUpdate = true

            // A forced update (isNotForce false) skips the ignore test and always notifies.
            if (!checkVersionResp.info.isNotForce) {
            } else if (appUpdateChecker.isVersionIgnored(
                    checkVersionResp.info.versionCode.toString()
                ) || isForce
            ) {
                f.p("new version ignore: ${checkVersionResp.info.versionCode}", "PushControl_networkOut")

                return false
            }
        }


        if (hasUpdate) {
            // The "100010" channel must exist before the builder below posts to it.
            createNotificationChannel(Ktx.appContext)
            val appContext = Ktx.appContext
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper2.getOrCreateChannel(
                    appContext,
                    "100000",
                    "Remind",
                    NotificationManager.IMPORTANCE_DEFAULT,
                    true,
                    false,
                    false,
                    false
                )
            } else {
                val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            // The builder runs on Main, while notifyTo is handed off to IO from inside that block.
            withContext(Dispatchers.Main) {
                val notBuilder = NotificationCompat.Builder(context, "100010")
                    .setSmallIcon(R.drawable.vec_notification_logo)
                    .setContentTitle(context.getString(R.string.text_sys_remind))
                    .setContentIntent(
                        context.getSheetActivityPending(
                            SheetType.UpdateDialog,
                            if (!isForce) mapOf("isclick" to "1") else emptyMap()
                        )
                    )
                    .setTicker(context.packageName)
                    .setAutoCancel(true)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setFullScreenIntent(
                        context.getActivityPending(SplashActivity::class.java, if (!isForce) mapOf("isclick" to "1") else emptyMap(), RequestCodes.NOTIFY_VERSION), true
                    )
                    .let {
                        NotificationBean(
                            it,
                            pushType = if (isForce) {
                                PushObject.VER_UPDATE
                            } else {
                                PushObject.VER_UPDATE
                            },
                            System.currentTimeMillis()
                        )
                    }

                withContext(Dispatchers.IO) {
                    notifyTo(notBuilder)
                }
            }
        } else {
            // With no update, any update notification still showing under UpdateHandler.NOTIFY_ID
            // is removed.
            withContext(Dispatchers.Main) {
                notManager.cancel(UpdateHandler.NOTIFY_ID)
            }
        }
        return hasUpdate
    }

    companion object {
        /**
         * Shared instance for callers that do not build their own PushControl.
         */
        val instance: PushControl = PushControl()

        /**
         * Once triggerPush sets this, later triggerPush calls do nothing while it stays true.
         */
        var sentFlag = false
        /**
         * Read once at class load under the key "PushControl_last_push_time". It changes only
         * through setLastPushTime, which writes back under the same key string.
         */
        var lastPushTime = KvStore.getLong(PushControl::class.java.simpleName + "_last_push_time", true)
            private set

        /**
         * Read once at class load and never updated in this class.
         */
        val lastActPushTime = KvStore.getLong(PushControl::class.java.simpleName + "_last_act_push_time", true)

        /**
         * Each strategy list is built on first access, and getPloyQueue copies it into the
         * matching queue when refilling.
         */
        private val normalQueueLazy by lazy { Supplier(PushStrategy.STRATEGY_NORMAL) }
        private val morningPlanLazy by lazy { Supplier(PushStrategy.STRATEGY_MORNING) }
        private val afterNoonPlanLazy by lazy { Supplier(PushStrategy.STRATEGY_AFTERNOON) }
        private val eveningPlanLazy by lazy { Supplier(PushStrategy.STRATEGY_EVENING) }
        private val supplementPlanLazy by lazy { Supplier(PushStrategy.STRATEGY_SUPPLEMENT) }

        /**
         * Restored from KvStore at class load, with the morning strategy list as the fallback
         * supplier. A CopyOnWriteArrayList lets the queue be read while another thread clears or
         * refills it.
         */
        @JvmField
        var morningQueue: CopyOnWriteArrayList<Ploy> = KvStore.getObject(
            "Queue_List_Morning",
            object : TypeToken<CopyOnWriteArrayList<Ploy>>() {},
            true
        ) { Supplier(PushStrategy.STRATEGY_MORNING) } as CopyOnWriteArrayList<Ploy>
        @JvmField
        var afterNoonQueue: CopyOnWriteArrayList<Ploy> = KvStore.getObject(
            "Queue_List_AfterNoon",
            object : TypeToken<CopyOnWriteArrayList<Ploy>>() {},
            true
        ) { Supplier(PushStrategy.STRATEGY_AFTERNOON) } as CopyOnWriteArrayList<Ploy>
        @JvmField
        var eveningQueue: CopyOnWriteArrayList<Ploy> = KvStore.getObject(
            "Queue_List_Evening",
            object : TypeToken<CopyOnWriteArrayList<Ploy>>() {},
            true
        ) { Supplier(PushStrategy.STRATEGY_EVENING) } as CopyOnWriteArrayList<Ploy>
        @JvmField
        var supplementQueue: CopyOnWriteArrayList<Ploy> = KvStore.getObject(
            "Queue_List_Supplement",
            object : TypeToken<CopyOnWriteArrayList<Ploy>>() {},
            true
        ) { Supplier(PushStrategy.STRATEGY_SUPPLEMENT) } as CopyOnWriteArrayList<Ploy>
        /**
         * Sends at most one active push while sentFlag is false. Landscape rotation (90 or 270)
         * and the case where both launcherAppTime and appBackgroundTime are 0 return without
         * setting the flag, so a later call can try again.
         */
        fun triggerPush(pushSource: PushSource) {
            if (!sentFlag) {
                // no active push while the screen is in landscape
                try {
                    val windowManager =
                        Ktx.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val rotation = windowManager.defaultDisplay.rotation
                    if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                        return
                    }
                } catch (e: Exception) {
                }
                if (SettingsCache.launcherAppTime == 0L && SettingsCache.appBackgroundTime == 0L) {
                    return
                }
                // The flag is set before the coroutine launches, so repeated calls made while it
                // runs do not start a second send.
                sentFlag = true
                AppCoroutineScope.launch {
                    PushListSupplier.sendActivePush(pushSource)
                }
            }
        }


        /**
         * Reports "Location" as the type's funName, followed by every ext entry in iteration
         * order; a null ext sends only the location. It then posts through DataAnalytics with the
         * same arguments as the other report methods.
         */
        fun reportPushClick(pushType: PushType, ext: Map<String, String?>?) {
            val params = ArrayList<Pair<String, String?>>()
            params.add("Location" to pushType.funName)
            if (ext != null) {
                for (entry in ext.entries) {
                    params.add(entry.key to entry.value)
                }
            }
            Agent.reportCoreEvent(
                "Sum_Push_Click_PNNkY",
                *params.toTypedArray()
            )
            DataAnalytics.post(PreventStrategy.NoPreventAndNow.value, 0, 3)
        }


        /**
         * Style is "Stared" when isTop is true and "NoStar" otherwise; From carries the caller's
         * type string.
         */
        fun reportBarClick(type: String, isTop: Boolean) {
            Agent.reportCoreEvent(
                "Sum_NotificationBar_Click_PNNkY",
                "Style" to if (isTop) "Stared" else "NoStar",
                "From" to type
            )
            DataAnalytics.post(PreventStrategy.NoPreventAndNow.value, 0, 3)
        }

        /**
         * Same event shape as reportPushClick, but ext may not be null here.
         */
        fun reportPushShow(pushType: PushType, ext: Map<String, String?>) {
            val params = ArrayList<Pair<String, String?>>()
            params.add("Location" to pushType.funName)
            for (entry in ext.entries) {
                params.add(entry.key to entry.value)
            }
            Agent.reportCoreEvent(
                "Sum_Push_Show_PNNkY",
                *params.toTypedArray()
            )
            DataAnalytics.post(PreventStrategy.NoPreventAndNow.value, 0, 3)
        }

        /**
         * Keyed by notifyId; with mapOf, a repeated key keeps only the last pair. Both news
         * entries use NewsPushHandler, each built with its own PushObject.
         */
        val notifyIdMap: Map<Int, BasePushControl> = mapOf(
            PushObject.STEP.notifyId to StepPushHandler(),
            PushObject.DRINK_WATER.notifyId to DrinkWaterPush(),
            PushObject.MEASURE_PRESSURE.notifyId to PressurePush(),
            PushObject.MEASURE_HEART_RATE.notifyId to HeartRatePushHandler(),
            PushObject.MEASURE_SUGAR.notifyId to SugarPushHandler(),
            PushObject.SLEEP.notifyId to SleepPush(),
            PushObject.WAKEUP.notifyId to WakeUpPushHandler(),
            PushObject.SLEEP_REPORT.notifyId to SleepReportPushHandler(),
            PushObject.DAILY_REPORT.notifyId to DailyReportPush(),
            PushObject.WEATHER_MORNING.notifyId to WeatherNewsPush(),
            PushObject.WEATHER_NIGHT.notifyId to WeatherNightPush(),
            PushObject.TAKE_MEDICINE.notifyId to MedicationPushHandler(),
            PushObject.SCIENCE.notifyId to SciencePush(),
            PushObject.NEWS_HOT.notifyId to NewsPushHandler(PushObject.NEWS_HOT),
            PushObject.NEWS_HEALTH.notifyId to NewsPushHandler(PushObject.NEWS_HEALTH),
        )
        /**
         * Updates the in-memory value first, then persists it to the default MMKV instance. If
         * that write fails, the error is printed and the in-memory value still stands until the
         * next load.
         */
        fun setLastPushTime(time: Long) {
            lastPushTime = time
            val key = PushControl::class.java.simpleName + "_last_push_time"
            try {
                val mmkv: MMKV = MMKV.defaultMMKV()
                mmkv.encode(key, lastPushTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
