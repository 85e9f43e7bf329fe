/*
 * Opens the time picker bottom sheet when a sleep setting row is clicked, picking the start or end
 * time by the type given at construction. Each branch seeds the dialog with the activity's current
 * time and an alarm flag from SettingsCache. It also hands the dialog switch and time listeners
 * bound to the same activity and binding.
 */
package app.sleep

import android.view.View
import app.analytics3.SettingsCache
import com.bp.healthtracker.databinding.ActivitySleepSettingBinding
import com.bp.healthtracker.ui.activity.sleep.SleepSettingActivity
import com.bp.healthtracker.ui.dialog.SleepPickTimeBottomDialog

class SleepTimeClickListener(
    private val activity: SleepSettingActivity,
    private val binding: ActivitySleepSettingBinding, type: Int,
) : View.OnClickListener {
    private val type: Int

    // 0 picks the start time, any other value picks the end time
    init {
        this.type = type
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                SleepPickTimeBottomDialog(
                    activity.startTime, null,
                    SleepSwitchListener(activity, type),
                    SleepAlarmTimeListener(activity, binding, type),
                    SettingsCache.wakeupAlarmOn, true, 130
                ).show(activity.supportFragmentManager)
            }

            else -> {
                // Any nonzero type reaches the listeners as 1.
                SleepPickTimeBottomDialog(
                    activity.endTime, null,
                    SleepSwitchListener(activity, 1),
                    SleepAlarmTimeListener(activity, binding, 1),
                    SettingsCache.sleepAlarmOn, true, 130
                ).show(activity.supportFragmentManager)
            }
        }
    }
}
