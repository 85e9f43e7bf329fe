/*
 * Loads the effective heart-rate records from the database, then hands them with the view model to
 * HeartRateRecordUpdater on the main dispatcher.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountEffectiveHeartRateCoroutine(
    private val viewModel: HeartRateRecordModel,
) {
    suspend fun invokeSuspend() {
        val effectiveRecords = SQLDatabase.instance.heartRateDao().queryAllEffective(1)
        // The query runs on the caller's dispatcher, and only the update step is switched to Main.
        withContext(Dispatchers.Main) {
            HeartRateRecordUpdater(
                effectiveRecords,
                viewModel
            ).invokeSuspend()
        }
    }
}
