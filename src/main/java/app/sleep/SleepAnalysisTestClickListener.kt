package app.sleep

import android.view.View
import com.bp.healthtracker.ui.activity.sleep.SleepManager

/**
 * Test button of the analyzing screen (shown only in test builds): ends the night now, as the
 * status timer does once the wake-up time has passed.
 */
class SleepAnalysisTestClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        SleepManager.sleepTimer?.cancel()
        SleepManager.unregisterSleepUpdates()
        SleepManager.startSleepTracking()
    }
}
