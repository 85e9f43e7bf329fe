/*
 * Saves a wake-up alarm time, then hands its "HH:mm" text to the given callback and posts the same
 * text as a SleepAlarmTimeEvent on the app-wide bus.
 */
package app.sleep

import app.codec.SleepAlarmTimeEvent
import app.common.toast.DateFormatter
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider

class SleepTimeCallback(private val millis: Long, private val activity: SleepHomeActivity, private val callback: Function1<String, Unit>) : Function0<Unit> {

    override fun invoke() {
        activity.apply {
            // Saved first, so the alarm is stored before the callback or any bus listener runs.
            SleepManager.saveWakeupAlarm(millis)
            val result = DateFormatter.millis2String(millis, "HH:mm")
            callback(result)
            val event = SleepAlarmTimeEvent(result)
            val core = ApplicationScopeViewModelProvider.getEventBusCore()
            core.postEvent(event, SleepAlarmTimeEvent::class.java.name)
        }
    }
}
