/*
 * Dismisses the activity's loading overlay, waits 1.5 seconds, then finishes the subscribe
 * activity. It must be called from a coroutine.
 */
package app.subscribe.actions

import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import kotlinx.coroutines.delay
import loading.LoadingManager

class SubscribeExitCoroutine {
    suspend operator fun invoke(activity: SubscribeActivity) {
        LoadingManager.dismissActivityLoading(activity)
        delay(1500)
        activity.finish()
    }
}
