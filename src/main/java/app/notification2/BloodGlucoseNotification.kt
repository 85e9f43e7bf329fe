/*
 * Supplies the blood glucose reminder's RemoteViews layouts to the PushNotifier base class. The
 * collapsed, expanded, heads-up and custom (API 31 layout) views each inflate their own layout and
 * fill in title, icon and time through bindTitleAndTime. Only the expanded and custom views also
 * wire the later button to a service intent. No target class is given, extras are an empty Bundle,
 * and the shown time comes from the constructor timestamp.
 */
package app.notification2

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import app.anim.DateUtils
import app.notification.PushNotifier
import com.bp.healthtracker.R
import com.bp.healthtracker.service.LiveServiceNormal

class BloodGlucoseNotification(val application: Application, val timestamp: Long) : PushNotifier(application) {

    override fun createCollapsedView(): RemoteViews {
        return RemoteViews(application.packageName, R.layout.notify_blood_glucose_64).apply {
            bindTitleAndTime(this)
        }
    }

    override fun getTargetClass(): Class<*>? {
        return null
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createExpandedView(): RemoteViews {
        return RemoteViews(application.packageName, R.layout.notify_blood_glucose_normal).apply {
            bindTitleAndTime(this)
            bindLaterButton(this)
        }
    }

    override fun createHeadsUpView(): RemoteViews {
        return RemoteViews(application.packageName, R.layout.notify_blood_glucose_head).apply {
            bindTitleAndTime(this)
        }
    }

    override fun createCustomView(): RemoteViews {
        return RemoteViews(application.packageName, R.layout.notify_blood_glucose_normal_sdk_31).apply {
            bindTitleAndTime(this)
            bindLaterButton(this)
        }
    }

    fun bindLaterButton(views: RemoteViews) {
        val viewLater = R.id.tv_later
        // The request code is the current time in whole seconds truncated to Int, e.g. 5_999 ms
        // gives 5, so PendingIntents built in different seconds get different codes.
        val requestId = (System.currentTimeMillis() / 1000).toInt()
        val startIntent = Intent(application, LiveServiceNormal::class.java)
        startIntent.putExtra("key_action", 11)
        val pendingIntent: PendingIntent = PendingIntent.getService(
            application, requestId,
            startIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        views.setOnClickPendingIntent(viewLater, pendingIntent)
    }

    fun bindTitleAndTime(views: RemoteViews) {
        views.setTextViewText(R.id.tv_title, application.getString(R.string.blood_pressure_SugarTracker))
        views.setImageViewResource(R.id.iv_icon, R.drawable.push_sugar)
        views.setTextViewText(R.id.tv_time, DateUtils.formatMillisWith(timestamp, "HH:mm"))
    }
}
