package com.bp.healthtracker.ui.activity.sleep

import android.app.Application
import android.app.PendingIntent
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ChannelEvent
import com.bp.healthtracker.db.entity.SleepDao
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.SleepClassifyEvent
import com.google.android.gms.location.SleepSegmentRequest
import com.tencent.mmkv.MMKV
import loading.AppCoroutineScope
import app.codec.SleepMonitorChangedEvent
import app.anim.DateUtils
import app.anim.KvStore
import kotlinx.coroutines.launch
import playservices.TaskListenerAdapter
import sensor.AppContextProvider
import app.analytics3.SettingsCache
import app.sleep.SleepClassifyEventSaver
import app.sleep.SleepEntityInserter
import androidx.core.view.isVisible
import com.bp.healthtracker.databinding.LayoutSleepHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sleep.SleepRecordUpdater
import app.sleep.SleepStatusTimerTask
import app.task.PushListSupplier
import java.util.Timer

/**
 * appContext and sleepPendingIntent are created once, on first access to this object.
 */
object SleepManager {

    val lazyHolder by lazy(PushListSupplier(20))
    val appContext: Application = AppContextProvider.getApplication()

    // 获取PendingIntent
    val sleepPendingIntent: PendingIntent = SleepReceiver.createSleepReceiverPendingIntent(appContext)

    /** The sleep records DAO. */
    fun sleepDao(): SleepDao = SQLDatabase.getInstance().sleepDao()

    // 保存唤醒闹钟
    fun saveWakeupAlarm(wakeupAlarm: Long) {
        // The in-memory value is updated first, so readers see it even if the MMKV write below
        // throws.
        SettingsCache.wakeupAlarmTime = wakeupAlarm
        try {
            // Falls back to the default MMKV instance when KvStore has none.
            val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
            mmkv.encode("sleep_wakeup_alarm", wakeupAlarm)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 当前是否处于睡眠时间
    fun isSleepTime(): Boolean {
        val now = DateUtils.startOfToday()
        val wakeupTime = SettingsCache.wakeupAlarmTime
        val isWakeUp = now > wakeupTime
        val isToday =
            DateUtils.isToday(SettingsCache.sleepMonitorStartTime) && DateUtils.toTimeOfDay(SettingsCache.sleepMonitorStartTime) > SettingsCache.wakeupAlarmTime
        // Sleep time only when now is past the wakeup time and monitoring did not start today
        // after that time of day.
        val isSleepTime = isWakeUp && !isToday

        return isSleepTime
    }

    // 结束睡眠监测
    fun startSleepTracking() {
        val fcmToken = SettingsCache.fcmToken

        // 记录结束时间，并更新状态
        val now = System.currentTimeMillis()
        // End time and running flag are stored before the update job is launched, so the job sees
        // the stopped state.
        SettingsCache.setSleepMonitorEndTime(now)
        SettingsCache.setSleepMonitorRunning(false)

        AppCoroutineScope.scope.launch { SleepRecordUpdater().update() }

        // 发送睡眠事件
        val event = SleepMonitorChangedEvent()
        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        // Posted under the class name; subscribers must register with SleepMonitorChangedEvent's class name to
        // receive it.
        core.postEvent(event, SleepMonitorChangedEvent::class.java.name)
    }

    // 存储睡眠事件
    fun processSleepEvents(events: List<SleepClassifyEvent>) {
        // An empty list launches no job.
        if (!events.isEmpty()) {
            AppCoroutineScope.scope.launch { SleepClassifyEventSaver(events).save() }
        }
    }

    // 调度定时器
    fun scheduleTimer() {
        // Any previous timer is cancelled first so repeated calls never leave two timers ticking;
        // it also stops when monitoring is off.
        sleepTimer?.cancel()
        if (!SettingsCache.sleepMonitorRunning) {
            return
        }
        SleepStatusTimerTask().let {
            // A cancelled Timer cannot be reused, so a new non-daemon one is created each time.
            sleepTimer = Timer(false)
            // First run is immediate, then every 60 * 1000 = 60,000 ms.
            sleepTimer?.schedule(it, 0, 60 * 1000L)
        }
    }

    /**
     * Stays null until scheduleTimer runs while monitoring is on.
     */
    var sleepTimer: Timer? = null

    // 启动睡眠事件监测
    fun registerSleepUpdates() {
        val taskClient = ActivityRecognition.getClient(appContext)

        taskClient
            .requestSleepSegmentUpdates(
                sleepPendingIntent,
                SleepSegmentRequest.getDefaultSleepSegmentRequest()
            )
            .addOnSuccessListener(TaskListenerAdapter(4, ChannelEvent(16)))
            .addOnFailureListener(TaskListenerAdapter(5))
    }

    // 关闭监听事件
    fun unregisterSleepUpdates() {
        ActivityRecognition.getClient(appContext)
            .removeSleepSegmentUpdates(sleepPendingIntent)
            .addOnSuccessListener(TaskListenerAdapter(2, ChannelEvent(15)))
            .addOnFailureListener(TaskListenerAdapter(3))
    }

    /**
     * Restarts the per-minute check of a night being monitored (the check ends the night once the
     * wake-up time has passed); nothing happens while monitoring is off.
     */
    fun prepare() {
        scheduleTimer()
    }

    /** Whether a monitored night is still going on: monitoring is on and the wake-up time has not passed. */
    fun isRunning(): Boolean = SettingsCache.sleepMonitorRunning && !isSleepTime()

    /** Shows the no-record hint on the sleep home while no night has been recorded. */
    suspend fun loadSleepSummary(binding: LayoutSleepHomeBinding) {
        val count = sleepDao().loadCount()
        withContext(Dispatchers.Main) {
            binding.tvNoSleepRecord.isVisible = count == 0
        }
    }

    /**
     * Starts monitoring a night: the start time and running flag are stored, a new sleep record is
     * opened for the classify events, then the sleep-segment updates and the status timer start.
     */
    suspend fun startRecording() {
        val startTime = System.currentTimeMillis()
        SettingsCache.sleepMonitorStartTime = startTime
        try {
            val kv: MMKV = KvStore.mmkv ?: MMKV.defaultMMKV()
            kv.encode("sleep_monitor_start_time", startTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SettingsCache.setSleepMonitorEndTime(0L)
        SettingsCache.setSleepMonitorRunning(true)
        SleepEntityInserter().insert()
        registerSleepUpdates()
        scheduleTimer()
        ApplicationScopeViewModelProvider.getEventBusCore().postEvent(SleepMonitorChangedEvent(), SleepMonitorChangedEvent::class.java.name)
    }

    /** Closes the open sleep record (kept when it lasted over 30 minutes, else deleted). */
    suspend fun saveSleepRecord() {
        SleepRecordUpdater().update()
    }
}
