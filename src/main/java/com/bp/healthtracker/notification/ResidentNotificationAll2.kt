/*
 * Builds the resident notification around a focus value taken from the current reading summary.
 * createNotification builds ResidentAllNotification with a null focus. updateNotification calls
 * ReadingSummarizer.summarizeNow(), keeps the first element of the pair, logs its name and passes
 * it in. Both register the channel on API 26 and above before building.
 */
package com.bp.healthtracker.notification

import android.app.Notification
import android.content.Context
import android.os.Build
import app.log.AdPreferenceCodec
import app.notification.NotificationHelper2
import app.notification.ResidentAllNotification
import com.bp.healthtracker.model.PushObject
import news.MeasureType
import news.ReadingSummarizer

class ResidentNotificationAll2 {
    companion object {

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
            return ResidentAllNotification(context, null).buildNotification(
                PushObject.Resident, false, "100000"
            ).second
        }

        suspend fun updateNotification(context: Context, type: MeasureType?): Notification {
            AdPreferenceCodec.logDebug("==updateNotification==","Resident")
            createChannel(context)

            // The first element of summarizeNow() is the focus value, whereas ResidentNotification
            // uses the second element, the stats.
            val newsFocus = ReadingSummarizer.summarizeNow().first
            AdPreferenceCodec.logDebug("常驻红点 ${newsFocus.name}", tag = "Resident")

            return ResidentAllNotification(context,newsFocus)
                .buildNotification(PushObject.Resident, false, "100000").second
        }
    }
}
