/*
 * Returns the first effective blood glucose record stored for a cid, or null if there is none.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodGlucoseEntity

suspend fun queryBloodGlucoseByCid(cid: Long): BloodGlucoseEntity? {
    val entities = SQLDatabase.instance.bloodGlucoseDao().queryByCidEffective(cid)
    return entities?.firstOrNull()
}
