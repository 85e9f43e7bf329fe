/*
 * Builds the medication reminder as a PushNotifier from a pair of the scheduled dose time and its
 * treatment. Every layout shows the dose time as HH:mm and the treatment name. The expanded and
 * custom layouts add a "later" button that sends CLEAN_MEDICINE to LiveServiceNormal.
 */
package app.notification2

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import app.common.toast.toDateStr
import app.notification.PushNotifier
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.service.LiveServiceMode
import com.bp.healthtracker.service.LiveServiceNormal

class MedicineNotification(
    override val context: Application,
    val data: Pair<MedicationTimeEntity, TreatmentsWithAll>
) : PushNotifier(context) {


    override fun getTargetClass(): Class<*>? {
        return null
    }

    override fun createExtras() = Bundle()

    override fun createCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_64)
        views.bindNameAndTime()
        return views
    }

    override fun createExpandedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_normal)
        views.bindNameAndTime()
        views.bindLaterAction()
        return views
    }

    override fun createHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_head)
        views.bindNameAndTime()
        return views
    }

    override fun createCustomView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_normal_31)
        views.bindNameAndTime()
        views.bindLaterAction()
        return views
    }

    /**
     * The request code is fixed at 10000, so all medication notifications share one PendingIntent.
     * FLAG_UPDATE_CURRENT makes each new one overwrite the stored extras, and FLAG_IMMUTABLE meets
     * the Android 12 mutability rule.
     */
    fun RemoteViews.bindLaterAction() {
        val later =
            Intent(context, LiveServiceNormal::class.java).apply {
                val action = LiveServiceMode.CLEAN_MEDICINE
                putExtra("key_action", action)
            }
        val integer = 10000
        val measureLaterPendingIntent =
                PendingIntent.getService(
                    context,
                    integer,
                    later,
                    PendingIntent.FLAG_IMMUTABLE.or(PendingIntent.FLAG_UPDATE_CURRENT)
                )
        setOnClickPendingIntent(R.id.tv_later, measureLaterPendingIntent)
    }

    /**
     * Reads the time from the pair's first element and the name from the second element's
     * treatment. No null or empty checks are made.
     */
    fun RemoteViews.bindNameAndTime() {
        setTextViewText(R.id.tv_time, data.first.time.toDateStr("HH:mm"))
        setTextViewText(R.id.tv_name, data.second.treatment.name)
    }
}
