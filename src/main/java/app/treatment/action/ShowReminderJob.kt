/*
 * Hides the water reminder layout on the main dispatcher, where view changes must run, from any
 * coroutine.
 */
package app.treatment.action

import com.bp.healthtracker.databinding.LayoutWaterReminderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showReminderJob(viewBinding: LayoutWaterReminderBinding) {
    withContext(Dispatchers.Main) {
        hideReminderJob(viewBinding)
    }
}
