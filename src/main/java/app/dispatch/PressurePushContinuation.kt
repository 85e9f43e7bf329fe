package app.dispatch

import app.notification.PushControl
import com.bp.healthtracker.notification.model.PushSource

/**
 * The step MainActivityEventHandler runs after a dialog of the pressure push closed (kind 2): the
 * push code checks its pending reminders again at once.
 */
class PressurePushContinuation(@JvmField val kind: Int) {
    suspend operator fun invoke() {
        if (kind == 2) PushControl.triggerPush(PushSource.Normal)
    }
}
