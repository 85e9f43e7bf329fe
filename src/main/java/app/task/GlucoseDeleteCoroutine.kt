/*
 * Deletes the first effective blood-glucose record for cId: it sets delStatus to 2, then either
 * saves the record with syncStatus 2 or removes its row, depending on whether syncStatus was 1. A
 * null or empty query result skips the deletion, but setCurrentRecord(cId) still runs afterwards.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordDetailsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlucoseDeleteCoroutine(
    private val cId: Long,
    private val glucoseViewModel: BloodGlucoseRecordDetailsModel
) {

    suspend operator fun invoke() {
        val glucoseList =
            SQLDatabase.getInstance().bloodGlucoseDao().queryByCidEffective(cId).orEmpty()
        if (glucoseList.isNotEmpty()) {
            val entity = glucoseList.first()
            entity.delStatus = 2
            // Records not yet synced are only marked for deletion; synced ones are removed directly
            if (entity.syncStatus != 1) {
                entity.syncStatus = 2
                SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(entity)
            } else {
                SQLDatabase.getInstance().bloodGlucoseDao().delete(entity)
            }
        }
        // The view-model update runs on the main thread after the database work has finished.
        withContext(Dispatchers.Main) {
            glucoseViewModel.setCurrentRecord(cId)
        }
    }
}
