/*
 * Turns a tap on one of the health tab's cards into opening the matching screen from the
 * fragment's host activity. Any kind other than 0 or 1 takes the sleep branch.
 */
package app.home.callbacks

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.anim.KvStore
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.activity.step.StepEntrySource
import com.bp.healthtracker.ui.activity.water.WaterActivity
import com.bp.healthtracker.ui.activity.water.WaterEntrySource
import com.bp.healthtracker.ui.fragment.home.HealthFragment

/**
 * The cards of the health tab: kind 0 opens steps, 1 water, 2 sleep (its welcome screen until
 * sleep has been set up).
 */
class HealthClickListener(private val fragment: HealthFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // A fragment that has no AppCompatActivity host, or is not attached, ignores the tap.
        val activity = fragment.activity as? AppCompatActivity ?: return
        when (kind) {
            0 -> StepActivity.start(activity, StepEntrySource.Home)
            1 -> WaterActivity.start(activity, WaterEntrySource.Home)
            else -> {
                // The flag defaults to false, so the welcome screen opens until the flag has been
                // stored as true.
                if (KvStore.getBoolean("sleep_welcome_permission_granted", false)) {
                    SleepHomeActivity.start(activity)
                } else {
                    SleepWelcomeActivity.start(activity)
                }
            }
        }
    }
}
