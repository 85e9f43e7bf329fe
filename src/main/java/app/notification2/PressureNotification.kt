/*
 * Builds a blood-pressure reminder notification whose every layout variant shows the same header:
 * a title string, a fixed icon, and the given timestamp formatted with the pattern HH:mm. Only the
 * expanded and custom variants also wire the tv_later button, which starts LiveServiceNormal with
 * the value 10 under key_action. No target class or extras are supplied.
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

class PressureNotification(override val context: Application, private val timestamp: Long) :
    PushNotifier(context) {

    override fun getTargetClass(): Class<*>? = null

    override fun createExtras(): Bundle = Bundle()

    override fun createCollapsedView(): RemoteViews
        = RemoteViews(context.packageName, R.layout.notify_pressure_64).also {
            bindHeader(it)
        }

    override fun createExpandedView(): RemoteViews
            = RemoteViews(context.packageName, R.layout.notify_pressure_normal)
        .also {
            bindHeader(it)
            addLaterAction(it)
        }

    override fun createHeadsUpView(): RemoteViews
            = RemoteViews(context.packageName, R.layout.notify_pressure_head)
        .also {
            bindHeader(it)
        }

    override fun createCustomView(): RemoteViews
            = RemoteViews(context.packageName, R.layout.notify_pressure_normal_sdk_31)
        .also {
            bindHeader(it)
            addLaterAction(it)
        }

    /**
     * Called by all four view builders, so any header change applies to every size of the
     * notification.
     */
    private fun bindHeader(views: RemoteViews) {
        with(views) {
            setTextViewText(
                R.id.tv_title,
                context.getString(R.string.blood_pressure_BloodTracker)
            )
            setImageViewResource(R.id.iv_icon, R.drawable.push_blood_pressure)
            setTextViewText(R.id.tv_time, DateUtils.formatMillisWith(timestamp, "HH:mm"))
        }
    }

    /**
     * The request code is the current time in whole seconds cast to Int, so intents built in
     * different seconds get distinct PendingIntents instead of overwriting one another. On Android
     * 12 and later the intent is immutable; before that, FLAG_UPDATE_CURRENT refreshes a matching
     * one.
     */
    private fun addLaterAction(views: RemoteViews) {
        with(views) {
            setOnClickPendingIntent(
                R.id.tv_later,
                PendingIntent.getService(
                    context,
                    (System.currentTimeMillis() / 1000).toInt(),
                    Intent(context, LiveServiceNormal::class.java).apply {
                        putExtra(
                            "key_action",
                            10
                        )
                    },
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
            )
        }
    }
}
