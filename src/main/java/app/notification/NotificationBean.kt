/*
 * Holds a notification builder with its push type, a time, a group flag and a sort time.
 */
package app.notification

import androidx.core.app.NotificationCompat
import com.bp.healthtracker.model.PushType

data class NotificationBean(
    val builder: NotificationCompat.Builder,
    val pushType: PushType,
    val time: Long,
    var isAddGroup: Boolean = false,
    val sortTime: Long = 0L
)
