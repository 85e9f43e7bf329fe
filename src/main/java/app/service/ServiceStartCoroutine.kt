/*
 * Calls checkAndNotifyUpdate on the shared PushControl instance for the service, passing true and
 * then false.
 */
package app.service

import app.notification.PushControl
import com.bp.healthtracker.service.LiveServiceNormal

suspend fun ServiceStartCoroutine(service: LiveServiceNormal) {
    PushControl.instance.checkAndNotifyUpdate(service, true, false)
}
