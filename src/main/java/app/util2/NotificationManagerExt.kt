package app.util2

import android.app.NotificationManager
import android.content.Context

/** The system notification manager, or null where the service is not there. */
val Context.notificationManager: NotificationManager?
    get() = CommonUtils.getNotificationManager(this)
