package app.medication

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.MarkEntity

/**
 * 插入打卡
 */
suspend fun insertMark(m: MarkEntity) {
    // The single mark is wrapped in a one-element array for the batch insert-or-update call.
    SQLDatabase.getInstance().treatmentsDao.insertOrUpdateMark(arrayOf(m))
}
