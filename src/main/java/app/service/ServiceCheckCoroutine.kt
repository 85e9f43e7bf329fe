/*
 * Suspending wrapper that calls checkOther on the given service.
 */
package app.service

import com.bp.healthtracker.service.LiveServiceNormal

suspend fun ServiceCheckCoroutine(service: LiveServiceNormal) {
    service.checkOther()
}
