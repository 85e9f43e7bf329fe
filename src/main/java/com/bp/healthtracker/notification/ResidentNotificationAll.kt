/*
 * Builds the resident notification as ResidentNotification2, which takes only the context and no
 * reading stats. Each method logs a debug line, makes sure the channel exists on API 26 and above,
 * and then builds. Because of this, an update goes through the same build path as creation.
 */
package com.bp.healthtracker.notification

import android.app.Notification
import android.content.Context
import android.os.Build
import app.log.AdPreferenceCodec
import app.notification.NotificationHelper2
import app.notification.ResidentNotification2
import com.bp.healthtracker.model.PushObject
import news.MeasureType

class ResidentNotificationAll {
    companion object {

        /**
         * Channel setup runs on every call, so both creation and updates have it in place before
         * building.
         */
        private fun createChannel(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper2.createDefaultChannel(
                    context,
                    32,
                    "100000",
                    "Health Tracker"
                )
            }
        }

        fun createNotification(context: Context): Notification {
            AdPreferenceCodec.logDebug("==createNotification==","Resident")
            createChannel(context)
            return ResidentNotification2(context).buildNotification(
                PushObject.Resident, false, "100000"
            ).second
        }

        suspend fun updateNotification(context: Context, type: MeasureType?): Notification {
            AdPreferenceCodec.logDebug("==updateNotification==","Resident")
            createChannel(context)
            return ResidentNotification2(context)
                .buildNotification(PushObject.Resident, false, "100000").second
        }
    }
}
