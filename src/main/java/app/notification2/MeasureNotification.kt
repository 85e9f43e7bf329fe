/*
 * Builds the blood pressure measurement reminder as a PushNotifier. All four layouts get the
 * title, a heart icon and the reminder time as HH:mm. The expanded and custom layouts also get a
 * "later" button that starts LiveServiceNormal. No target activity class is given, and the extras
 * are empty.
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
import com.bp.healthtracker.service.LiveServiceMode
import com.bp.healthtracker.service.LiveServiceNormal

class MeasureNotification(override val context: Application, val time: Long) :
    PushNotifier(context) {


    override fun getTargetClass(): Class<*>? {
        return null
    }

    override fun createExtras() = Bundle()

    override fun createCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_64)
        views.bindTitleAndTime()
        return views
    }

    override fun createExpandedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_normal)
        views.bindTitleAndTime()
        views.bindLaterAction()
        return views
    }

    override fun createHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_head)
        views.bindTitleAndTime()
        return views
    }

    override fun createCustomView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_normal_31)
        views.bindTitleAndTime()
        views.bindLaterAction()
        return views
    }

    /**
     * Wires tv_later to a service PendingIntent carrying key_action 9. The request code is the
     * current Unix time in seconds. A reminder built in a different second therefore gets its own
     * PendingIntent instead of matching an earlier one, while two built in the same second share
     * one.
     */
    fun RemoteViews.bindLaterAction() {
        val type = (System.currentTimeMillis() / 1000).toInt()
        val later =
            Intent(context, LiveServiceNormal::class.java).apply {
                val action = LiveServiceMode.NONE
                putExtra("key_action", 9)
            }
        // From Android 12 (API 31), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is used there. Older versions use FLAG_UPDATE_CURRENT, which replaces the extras of a
        // matching existing PendingIntent.
        val measureLaterPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getService(
                    context,
                    type,
                    later,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getService(
                    context,
                    type,
                    later,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        setOnClickPendingIntent(R.id.tv_later, measureLaterPendingIntent)
    }

    fun RemoteViews.bindTitleAndTime() {
        setTextViewText(R.id.tv_title, context.getString(R.string.blood_pressure_MeasureReminder))
        setImageViewResource(R.id.iv_icon, R.drawable.push_heart)
        setTextViewText(R.id.tv_time, DateUtils.formatMillisWith(time, "HH:mm"))
    }
}
