/*
 * Closes the current sleep record with the current time as its end, then clears the cached id so
 * later saves are skipped.
 */
package app.sleep

import com.bp.healthtracker.ui.activity.sleep.SleepManager
import app.analytics3.SettingsCache
import kotlin.math.abs

class SleepRecordUpdater {

    suspend fun update() {

        // True when the start time is more than 30 minutes away in either direction, e.g. 45
        // minutes after start gives true and 10 gives false.
        val disableIt = abs(System.currentTimeMillis() - SettingsCache.sleepMonitorStartTime) > 30 * 60 * 1000L

        SleepManager.sleepDao().deleteOrUpdateSleepEntity(SettingsCache.curSleepEntityId, System.currentTimeMillis(), disableIt)
        SettingsCache.curSleepEntityId = -1L
    }
}
