/*
 * Waits one second, then checks whether the activity is resumed. If it is not, the subscribe guide
 * goes to the front of the pending queue. If it is, the guide shows only after more than one
 * launch and when the remove-ad guide check returns false.
 */
package app.dispatch

import app.analytics3.SettingsCache
import app.guide2.ActionType
import app.guide2.GuideQueue
import androidx.lifecycle.Lifecycle
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.ui.activity.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** After a short delay shows the subscribe guide, or queues it first while the activity is paused. */
class SubscribeGuideCoroutine(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            GuideQueue.pendingGuides?.addFirst(ActionType.GUIDE_SUBSCRIBE)
            return
        }

        if (SettingsCache.launcherAppCount > 1L && !PressureApp.checkShowRemoveAdGuide(activity)) {
            // The shown-ad flag is set to false on both resumed paths.
            PressureApp.setShowedAd(false)
            GuideQueue.showNext(ActionType.GUIDE_SUBSCRIBE)
        } else {
            PressureApp.setShowedAd(false)
        }
    }
}
