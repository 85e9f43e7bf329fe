/*
 * Opens a new sleep record stamped with the current time and stores its generated id in
 * SettingsCache, where the saver and updater read it.
 */
package app.sleep

import com.bp.healthtracker.db.entity.SleepEntity
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import app.analytics3.SettingsCache

class SleepEntityInserter {
    suspend fun insert() {
        val dao = SleepManager.sleepDao()
        val sleep = SleepEntity(System.currentTimeMillis(), 0L, true);
        val ids = dao.insetSleepEntityWithLimit(arrayOf(sleep))
        // If the DAO returns no ids, the cached id becomes -1, which SleepClassifyEventSaver
        // treats as no open record.
        val sleepEntityId = ids.firstOrNull() ?: -1L
        SettingsCache.curSleepEntityId = sleepEntityId
    }
}
