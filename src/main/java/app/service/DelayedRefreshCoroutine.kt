/*
 * Calls updateNotification(null) after a non-blocking two-second delay; cancellation during the
 * delay skips it.
 */
package app.service

import com.bp.healthtracker.service.LiveServiceNormal
import kotlinx.coroutines.delay

suspend fun DelayedRefreshCoroutine(service: LiveServiceNormal) {
    delay(2000L) // 延迟 2 秒
    service.updateNotification(null)
}
