/*
 * Hides the step reminder layout after switching to the main dispatcher, so callers may suspend
 * from any thread.
 */
package app.healthtracker.deferred

import android.view.View
import com.bp.healthtracker.databinding.LayoutStepReminderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun hideReminderLauncher(binding: LayoutStepReminderBinding) {
    withContext(Dispatchers.Main) {
        binding.root.visibility = View.GONE
    }
}
