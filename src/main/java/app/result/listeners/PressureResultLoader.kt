/*
 * Loads the pressure stats on the caller's dispatcher, then binds them to the activity on the main
 * thread, where view updates must happen.
 */
package app.result.listeners

import com.bp.healthtracker.ui.activity.result.PressureResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.PressureHelper

suspend fun loadPressureResult(
    onlyLatest: Boolean,
    activity: PressureResultActivity
) {
    val summary = PressureHelper.loadStats(onlyLatest)
    withContext(Dispatchers.Main) {
        activity.bindIndexData(summary)
    }
}
