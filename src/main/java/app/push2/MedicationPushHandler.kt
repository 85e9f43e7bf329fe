/*
 * Decides whether a medication reminder is due, posts it, and opens the treatment list when the
 * notification is tapped. dispatch first takes the permission flag from checkAndSend, reads every
 * treatment with its dose times for today inside one database transaction, and keeps the first
 * dose that passes the 30-minute test. On the main thread it appends a key for that dose to the
 * stored id list. It then posts a notification it builds itself when the push type is locked, or
 * otherwise a MedicineNotification built from the chosen pair.
 */
package app.push2

import app.remoteconfig.StringListType
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.anim.DateUtils
import app.anim.KvStore
import app.ads.EventBusPoster
import app.cache.CacheUtils
import app.codec.PushEvent
import app.dispatch.TrackerType
import app.lifecycle.ActivityTracker
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import app.notification2.MedicineNotification
import app.task.PushListSupplier
import analytics2.TimeUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.ui.activity.medication.TreatmentEntrySource
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.Pair

class MedicationPushHandler : BasePushControl() {
    /**
     * Runs the base click handling, then posts a HEALTH PushEvent on the application-scope event
     * bus. If there is a top activity, it also starts the treatment list with the Push source. It
     * returns true whether or not an activity was found.
     */
    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        val event = PushEvent(TrackerType.HEALTH)
        EventBusPoster.post(
            PushEvent::class.java, "T::class.java.name",
            ApplicationScopeViewModelProvider.getEventBusCore(), event
        )
        ActivityTracker.getTopActivity()?.let {
            TreatmentListActivity.start(
                it as AppCompatActivity, TreatmentEntrySource.Push
            )
        }
        return true
    }

    override val pushType: PushType get() {
        return PushObject.TAKE_MEDICINE
    }

    override suspend fun dispatch(
        source: PushSource, scd: Long, ploy: Ploy
    ): Pair<Boolean, Boolean> {
        // Only the first element of the pair from checkAndSend is used.
        val isAllow = checkAndSend(this, source, scd, ploy).first
        // Is false when the stored wait time is 0. Otherwise it is true only when at least ten
        // minutes have passed since that time and isAllow also holds. For example, a wait time
        // twelve minutes old with isAllow true gives true. Since waitEd needs isAllow, the early
        // return below happens exactly when isAllow is false.
        val waitEd = if (getWaitPushTime() == 0L) {
            false
        } else {
            (TimeUtils.now() - getWaitPushTime()) >= TimeUnit.MINUTES.toMillis(10) && isAllow
        }
        if (!isAllow && !waitEd) {
            return Pair(false, false)
        }
        // Each dose time for today is paired with its treatment, so one treatment with three times
        // adds three pairs.
        val pairs = arrayListOf<Pair<MedicationTimeEntity, TreatmentsWithAll>>()
        SQLDatabase.getInstance().runInTransaction {
            val treatments = SQLDatabase.getInstance().treatmentsDao().query()
            // A null treatment list adds no pairs, and the search below then returns (false,
            // false).
            treatments?.forEach { item ->
                val times = SQLDatabase.getInstance().medicationTimeDao()
                    .findAllByMedicationIdAndIsToday(item.treatment.id)
                times.forEach {
                    pairs.add(Pair(it, item))
                }
            }
        }
        // A dose time stays due for 30 minutes after it has passed
        val result = pairs.find {
            val today = DateUtils.startOfToday()
            val take = DateUtils.toTimeOfDay(it.first.time)
            today >= take && ((today - take) < TimeUnit.MINUTES.toMillis(30))

        } ?: return Pair(false, false)
        // Storage writes and notification building run on the main thread.
        withContext(Dispatchers.Main) {
            val takeId = result.second.treatment.id
            val timeId = result.first.id
            val timeSCD = result.first.time
            // A treatment id of 7, time id of 3 and time value of 28800000 give "7_3_<today's ISO
            // date>_28800000".
            val pushId = buildPushKey(takeId, timeId, timeSCD)
            // The stored id list is loaded, or an empty list when absent. The
            // new key is then appended and written back synchronously.
            val idList = (KvStore.getObject(
                "MedicationPushIdList",
                StringListType(),
                false
            ) { ArrayList<String>() } as ArrayList<String>).apply {
                add(pushId)
            }
            // Nothing removes duplicates, so dispatching the same dose twice on one day stores its
            // key twice.
            KvStore.putObjectSync(idList, "MedicationPushIdList", false)
            val hm = DateUtils.toTimeOfDay(result.first.time)
            // The dose's time of day is shown as HH:mm inside the reminder text.
            val time = DateUtils.formatMillisWith(hm, "HH:mm")
            // Only this locked branch calls CacheUtils.recordPush for the ploy.
            if (PushControl.instance.isLockedForPush(PushObject.TAKE_MEDICINE)) {
                val context = Ktx.appContext
                // The record button carries no pending intent.
                val btn = BtnAction(
                    context.getString(com.bp.healthtracker.R.string.blood_pressure_Record),
                    null
                )
                val d1 = NotificationData(
                    name = context.getString(com.bp.healthtracker.R.string.blood_pressure_MedicineReminder),
                    content = context.getString(
                        com.bp.healthtracker.R.string.blood_pressure_MedicineReminder1,
                        time,
                        result.second.treatment.name
                    ), btnAction1 = btn, icon = R.drawable.push_icon_medicine
                )
                val build = NotificationHelper.createNotification(
                    context, PushObject.TAKE_MEDICINE, d1,
                    channelId = buildTag(false, true)
                )
                NotificationHelper.postNotificationWithDefaults(
                    context,
                    PushObject.TAKE_MEDICINE, build
                )
                CacheUtils.recordPush(this@MedicationPushHandler, ploy.id)
            } else {
                MedicineNotification(Ktx.appContext, result).postNotification(
                    PushObject.TAKE_MEDICINE, autoCancel = true, channelId = buildTag(false, true)
                )
            }
        }
        // Once a notification has been posted, the second element is always false in this method.
        return Pair(true, false)
    }

    override fun isSupplement(): Boolean {
        return true
    }

    companion object {
        private fun buildPushKey(takeId: Long, timeId: Long, timeSCD: Long): String {
            val dateStr = DateUtils.formatIsoDate(Date(TimeUtils.now()))
            return takeId.toString() + "_" + timeId + "_" + dateStr + "_" + timeSCD
        }
    }
}
