/*
 * Reloads the history after a record changed, first looking up that record by cid on the IO
 * dispatcher, then dropping the status filter if the record's status no longer matches it, and
 * finally calling loadHistory. A null cid is looked up as 0.
 */
package app.bloodglucose.detail

import app.codec.BloodGlucoseEvent
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.task.queryBloodGlucoseByCid

class HistoryRefreshTask(
    val activity: BloodGlucoseHistoryActivity,
    val event: BloodGlucoseEvent) {

    suspend fun run() {
        val cid = event.cid ?: 0L
        val entity = withContext(Dispatchers.IO) { queryBloodGlucoseByCid(cid) }
        val bgMeal = activity.statusFilter
        if (entity != null && bgMeal != null) {
            // the changed record no longer matches the selected status filter
            if (bgMeal.status != entity.bloodGlucoseStatus) {
                activity.statusFilter = null
            }
        }
        activity.loadHistory()
    }
}
