/*
 * Suspends while writing one MarkEntity through the shared database's treatments DAO
 * insert-or-update call.
 */
package app.medication

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.MarkEntity

/**
 * 插入打卡
 */
suspend fun insertMark(m: MarkEntity) {
    SQLDatabase.getInstance().treatmentsDao.insertOrUpdateMark(m)
}
