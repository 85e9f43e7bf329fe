package sleephome

import android.view.View
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutSleepHomeBinding
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import app.anim.DateUtils
import config.SleepConfig

/** Shows the new-report tip and red dot on the sleep home when a report arrives ([kind] 0). */
class SleepReportObserver(
    private val kind: Int,
    private val binding: LayoutSleepHomeBinding,
    private val activity: SleepHomeActivity,
) : (Any) -> Unit {
    override fun invoke(event: Any) {
        binding.llReportTip.visibility = View.VISIBLE
        binding.vRedDot.visibility = View.VISIBLE
        binding.tvWakeupInfo.text = activity.getString(
            R.string.blood_pressure_Sleep_Content35,
            DateUtils.formatMillisWith(SleepConfig.lastReportTime, "yyyy-MM-dd")
        )
    }
}
