/*
 * Hides the whole water reminder layout by setting its root to GONE.
 */
package app.treatment.action

import android.view.View
import com.bp.healthtracker.databinding.LayoutWaterReminderBinding

fun hideReminderJob(viewBinding: LayoutWaterReminderBinding) {
    viewBinding.root.visibility = View.GONE
}
