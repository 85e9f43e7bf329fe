/*
 * Runs on each timer tick. Every run posts SleepTimerTickEvent on the application-scope event bus.
 * While sleep monitoring is running, it also checks whether sleep time has come, and if so it
 * switches SleepManager from waiting to tracking.
 */
package app.sleep

import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import app.codec.SleepTimerTickEvent
import app.codec.SleepHomeRefreshEvent
import app.analytics3.SettingsCache
import java.util.TimerTask

class SleepStatusTimerTask : TimerTask() {


    override fun run() {
        // The tick event is posted on every run, whether or not monitoring is running.
        ApplicationScopeViewModelProvider.getEventBusCore().postEvent(SleepTimerTickEvent(), SleepTimerTickEvent::class.java.name)
        if (SettingsCache.sleepMonitorRunning) {
            if (SleepManager.isSleepTime()) {
                // Once sleep time is reached, the timer is cancelled, updates are re-registered
                // for tracking, and SleepHomeRefreshEvent is posted.
                SleepManager.sleepTimer?.cancel()
                SleepManager.unregisterSleepUpdates()
                SleepManager.startSleepTracking()
                // This is the event type that SleepHomeClickHandler's default branch casts to, and
                // that branch calls handleSleepStart.
                ApplicationScopeViewModelProvider.getEventBusCore().postEvent(SleepHomeRefreshEvent(), SleepHomeRefreshEvent::class.java.name)
            }
        }
    }
}
