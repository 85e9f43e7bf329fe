/*
 * Builds the resident notification in the third style without rendering any chart.
 * createNotification builds from empty PressureStats, while updateNotification suspends on
 * ReadingSummarizer.summarize() and builds from the stats half of its result. Both first register
 * the channel on API 26 and above.
 */
package com.bp.healthtracker.notification

import android.app.Notification
import android.content.Context
import android.os.Build
import app.log.AdPreferenceCodec
import app.notification.NotificationHelper2
import app.notification.ResidentNotification3 as ResidentNotificationStyle3
import com.bp.healthtracker.model.PushObject
import news.MeasureType
import news.PressureStats
import news.ReadingSummarizer

class ResidentNotification3 {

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
            createChannel(context)
            return ResidentNotificationStyle3(context, PressureStats()).buildNotification(
                PushObject.Resident, false, "100000"
            ).second
        }

        suspend fun updateNotification(context: Context, type: MeasureType?): Notification {
            createChannel(context)
            // Unlike the other variants, this calls summarize() rather than summarizeNow(), and
            // only the second element of the pair is kept.
            val dis =ReadingSummarizer.summarize().second
            AdPreferenceCodec.logPressureDebug("updateNotification start ${dis.allCount}")
            return ResidentNotificationStyle3(context, dis)
                .buildNotification(PushObject.Resident, false, "100000").second
        }
    }

}
