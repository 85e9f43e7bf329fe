package app.result.listeners

import com.bp.healthtracker.ui.activity.result.HeartRateResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.HeartRateZones

/**
 * Loads the month's heart-rate summary (sample records while [isDemo], as the other result
 * loaders do while the index is masked) and shows it on the result screen.
 */
suspend fun loadHeartRateResult(isDemo: Boolean, activity: HeartRateResultActivity) {
    val summary = HeartRateZones.loadHeartRateStats(isDemo)
    // Loading stays on the caller's dispatcher; the activity is updated on Main.
    withContext(Dispatchers.Main) {
        activity.bindIndexData(summary)
    }
}
