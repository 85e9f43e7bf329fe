/*
 * Soft-deletes one heart-rate record chosen by cid: the first effective match gets delStatus 2 and
 * is then either deleted or saved back, and the cid is posted to the details model afterwards.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordDetailsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteHeartRateRecord(private val cid: Long, private val model: HeartRateRecordDetailsModel) {

    suspend fun execute() {
        val record = SQLDatabase.getInstance().heartRateDao().queryByCidEffective(cid)
        if (record.isNotEmpty()) {
            val entity = record.first()
            entity.delStatus = 2
            // Records with sync status 1 are removed outright, others are kept and flagged with sync status 2
            if (entity.syncStatus == 1) {
                SQLDatabase.getInstance().heartRateDao().delete(entity)
            } else {
                entity.syncStatus = 2
                SQLDatabase.getInstance().heartRateDao().insertOrUpdate(entity)
            }
        }

        // This is posted even when no record matched, so observers hear about the cid either way.
        withContext(Dispatchers.Main) {
            model.deleteLiveData.postValue(cid)
        }
    }
}
