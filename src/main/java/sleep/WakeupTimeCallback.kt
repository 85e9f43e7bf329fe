package sleep

import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity

/**
 * Receives the wake-up time picked on the welcome screen ([kind] 3): saves it as the wake-up
 * alarm and moves on to the sleep home, closing the welcome screen.
 */
class WakeupTimeCallback(private val activity: SleepWelcomeActivity, private val kind: Int) : (Long) -> Unit {
    override fun invoke(time: Long) {
        SleepManager.saveWakeupAlarm(time)
        SleepHomeActivity.start(activity) { activity.finish() }
    }
}
