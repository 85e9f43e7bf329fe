/*
 * Delegates to WaterViewModel.loadWeekStats so the week's water stats load from a task.
 */
package app.task

import com.bp.healthtracker.ui.viewmodel.WaterViewModel

class WaterLoadTask(private val viewModel: WaterViewModel) {
    suspend fun run() {
        viewModel.loadWeekStats()
    }
}
