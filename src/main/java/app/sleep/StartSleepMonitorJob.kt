/*
 * Starts sleep monitoring for SleepHomeActivity: after a 1.5 s pause the activity switches to its
 * monitoring state, the start time is saved in SettingsCache and MMKV, the end time is zeroed and
 * the running and ended flags set. A change event is then posted and SleepManager's monitoring and
 * updates begin.
 */
package app.sleep

import app.analytics3.SettingsCache
import app.anim.KvStore
import app.codec.SleepMonitorChangedEvent
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.AppCoroutineScope

class StartSleepMonitorJob(private val activity: SleepHomeActivity) {
    suspend fun run() {
        delay(1500L)
        activity.showMonitoringState()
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
        SettingsCache.setSleepMonitorEnded(false)
        // Launched in AppCoroutineScope, so this job does not wait for it.
        AppCoroutineScope.launch { SleepMonitorStartedJob().run() }
        ApplicationScopeViewModelProvider.getEventBusCore()
            .postEvent(SleepMonitorChangedEvent(), SleepMonitorChangedEvent::class.java.name)
        SleepManager.startMonitoring()
        SleepManager.startUpdates()
    }
}
