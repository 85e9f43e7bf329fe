/*
 * Builds the resident notification from pressure reading stats, first drawing a circle chart of
 * the high, normal and low rates when there are readings. Both entry points register the channel
 * before building. createNotification uses empty PressureStats, while updateNotification
 * summarizes the current readings. When readings exist, the chart view is inflated on the main
 * dispatcher, measured and laid out off-screen, and then passed with the stats to
 * ViewBitmapCapture on the IO dispatcher before the notification is built.
 */
package com.bp.healthtracker.notification

import android.app.Notification
import android.content.Context
import android.os.Build
import android.view.View
import app.log.AdPreferenceCodec
import app.notification.NotificationHelper2
import app.notification.ProgressLayoutInflater
import app.notification.ResidentNotification as ResidentProgressNotification
import app.notification.ViewBitmapCapture
import app.util.DimensionUtils
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.ui.widget.CircleScaleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.MeasureType
import news.PressureStats
import news.ReadingSummarizer

class ResidentNotification {
    companion object {

        /**
         * On API 26 and above this registers the channel through NotificationHelper2, since older
         * versions have no channels.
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
            createChannel(context)
            return ResidentProgressNotification(context, PressureStats()).buildNotification(
                PushObject.Resident, false, "100000"
            ).second
        }

        suspend fun updateNotification(context: Context, type: MeasureType?): Notification {
            createChannel(context)
            // Only the stats half of the summary pair is used here.
            val dis = ReadingSummarizer.summarizeNow().second
            // With no readings the chart steps are skipped, and the notification is built straight
            // from the stats.
            if (dis.allCount > 0) {
                val binferl = withContext(Dispatchers.Main) {
                    ProgressLayoutInflater(context).inflate()
                }
                var circle: CircleScaleView? = null
                if (binferl != null) {
                    val wspec = 100
                    val width = DimensionUtils.dpToPx(context, wspec)
                    // EXACTLY specs with the same pixel size on both axes force a square view.
                    val width_spc = View.MeasureSpec.makeMeasureSpec(
                        width,
                        View.MeasureSpec.EXACTLY,
                    )
                    val height_spc = View.MeasureSpec.makeMeasureSpec(
                        width,
                        View.MeasureSpec.EXACTLY,
                    )
                    circle = binferl.circleScaleView.apply {
                        measure(width_spc, height_spc)
                        // The layout starts at 0,0 and extends width pixels beyond the view's
                        // current x and y offsets.
                        layout(0, 0, x.toInt() + width, y.toInt() + width)
                        setPercentages(dis.getHighRate(), dis.getNormalRate(), dis.getLowRate())
                    }
                }


                withContext(Dispatchers.IO) {

                    // circle is still null here if inflation returned null.
                    ViewBitmapCapture(circle, dis)

                }
            }
            AdPreferenceCodec.logPressureDebug("updateNotification start ${dis.allCount}")

            return ResidentProgressNotification(context, dis)
                .buildNotification(
                    PushObject.Resident, false, "100000"
                ).second
        }


    }

}
