/*
 * Queries heart-rate rows with the given start time through the shared database instance and
 * returns the first row, or null if none come back.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.HeartRateEntity

suspend fun getLatestHeartRate(startDateTime: Long): HeartRateEntity? {
    val records = SQLDatabase.getInstance().heartRateDao.queryByCidEffective(startDateTime)
    return records.firstOrNull()
}
