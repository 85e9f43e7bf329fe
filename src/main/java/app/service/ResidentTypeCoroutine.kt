/*
 * Passes a MeasureType found under "key_resident_type" to updateNotification, and passes null for
 * any other or missing extra.
 */
package app.service

import android.content.Intent
import com.bp.healthtracker.service.LiveServiceNormal
import news.MeasureType

suspend fun ResidentTypeCoroutine(intent: Intent?, service: LiveServiceNormal) {
    // A null intent still reaches also with null, so it too ends in updateNotification(null).
    intent?.getSerializableExtra("key_resident_type").also { serializable ->
        when (serializable) {
            is MeasureType -> {
                service.updateNotification(serializable)
            }
            else -> {
                service.updateNotification(null)
            }
        }
    }
}
