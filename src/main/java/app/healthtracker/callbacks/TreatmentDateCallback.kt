/*
 * Callback for the date dialogs. It cuts the picked time to the start of its day, shows that day
 * as yyyy.MM.dd, and stores it as endTime when selector is 0 or as startTime for any other
 * selector.
 */
package app.healthtracker.callbacks

import com.bp.healthtracker.databinding.ActivityCreateTreatmentBinding
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import app.common.toast.DateFormatter
import app.anim.DateUtils

class TreatmentDateCallback(
    val activity: CreateTreatmentActivity,
    val binding: ActivityCreateTreatmentBinding,
    val selector: Int,
) : Function1<Long, Unit> {

    override fun invoke(time: Long) {
        val dayStart: Long = DateUtils.startOfDay(time)
        when (selector) {
            0 -> {
                binding.tvEndTime.text = DateFormatter.format(dayStart, "yyyy.MM.dd")
                activity.endTime = dayStart
            }
            else -> {
                binding.tvStartTime.text = DateFormatter.format(dayStart, "yyyy.MM.dd")
                activity.startTime = dayStart
            }
        }
    }
}
