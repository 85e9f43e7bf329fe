/*
 * Loads the glucose summary on the caller's dispatcher, then binds it to the activity on the main
 * thread, where view updates belong.
 */
package app.result.listeners

import com.bp.healthtracker.ui.activity.result.SugarResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.GlucoseHelper

suspend fun loadSugarResult(
    onlyLatest : Boolean,
    activity: SugarResultActivity
){
    val summary = GlucoseHelper.loadSummary(
        onlyLatest
    )
    withContext(Dispatchers.Main) {
        activity.bindIndexData(summary)
    }
}
