package app.sleep

import android.view.View
import com.bp.healthtracker.ui.activity.sleep.SleepFaqFragment

/**
 * Runs when neither the cache nor the server gave any article: shows the no-network view, whose
 * retry loads the list again.
 */
class SleepFaqFetcher(private val fragment: SleepFaqFragment) {
    fun fetch() {
        fragment.binding?.layoutNoNetwork?.root?.visibility = View.VISIBLE
    }
}
