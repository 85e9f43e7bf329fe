package app.medication

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.MarkEntity

/** Coroutine body that inserts or updates a mark row through the
 *  treatments DAO. */
internal suspend fun insertMarkLoop(mark: MarkEntity) {
    val dao = SQLDatabase.instance.treatmentsDao()
    // Suspends until the DAO write completes.
    dao.insertOrUpdateMark(mark)
}
