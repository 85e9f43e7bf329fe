package com.bp.healthtracker.ui.activity.medication

import app.notification.PushControl
import com.bp.healthtracker.notification.model.PushSource

/**
 * Medication reminders after the treatment list was opened or changed: the push code checks the
 * due doses at once, as when a reminder alarm fires, instead of waiting for its next trigger.
 */
object TreatmentNotifyHelper {
    suspend fun refresh() {
        PushControl.triggerPush(PushSource.ActionAlarm)
    }
}
