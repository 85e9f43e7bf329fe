/*
 * Broadcast receiver that cancels the notification whose id arrives in the intent, after logging
 * it.
 */
package com.bp.healthtracker.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.AdPreferenceCodec
import app.notification.NotificationHelper

class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or extra yields 0, and a null context makes the key start with "null".
        val id = intent?.getIntExtra(context?.packageName + ".notificationId", 0) ?: 0
        AdPreferenceCodec.logPressureDebug("NotificationDismissedReceiver === ${id * 100}")
        NotificationHelper.cancelNotification(id)
    }
}
