/*
 * Writes the treatment together with its lists through TreatmentsDao.insertOrUpdate inside the
 * calling coroutine, then switches to the main dispatcher to run SuspendingEntitiesBlock with the
 * activity.
 */
package app.healthtracker.callbacks

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.TreatmentsDao
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TreatmentsWithAll.saveTreatmentSuspend(
    activity: CreateTreatmentActivity,
) {
    val dao: TreatmentsDao = SQLDatabase.getInstance().treatmentsDao()
    dao.insertOrUpdate(this)
    withContext(Dispatchers.Main) {
        SuspendingEntitiesBlock(activity)
    }
}
