/*
 * Converts a batch of SleepClassifyEvent readings into SleepClassifyEventEntity rows tagged with
 * the id of the currently open sleep record, then writes them through the sleep DAO.
 */
package app.sleep

import com.bp.healthtracker.db.entity.SleepClassifyEventEntity
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.google.android.gms.location.SleepClassifyEvent
import app.analytics3.SettingsCache

class SleepClassifyEventSaver(private val events: List<SleepClassifyEvent>) {

    suspend fun save() {
        val sleepId = SettingsCache.curSleepEntityId
        // A negative id means no sleep record is open, for example after SleepRecordUpdater reset
        // it to -1, so the events are dropped without touching the database.
        if (sleepId < 0) return
        val list = mutableListOf<SleepClassifyEventEntity>()
        events.forEach {
            list.add(
                SleepClassifyEventEntity.from(
                    sleepId = sleepId,
                    it
                )
            )
        }
        // All events go to the DAO in a single call.
        SleepManager.sleepDao().insertOrUpdateSleepClassifyEvent(list.toTypedArray())
    }
}
