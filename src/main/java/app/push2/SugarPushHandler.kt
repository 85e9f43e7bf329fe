/*
 * Decides whether a blood sugar measurement reminder is due, posts it, and opens the blood glucose
 * record screen on tap. dispatch accepts four triggers: permission from checkAndSend, a stored
 * wait time at least ten minutes old, a supplement, or a muted supplement. It goes on only when
 * the sugar measure switch is on. Outside the ten-minute case it needs an enabled measure time
 * whose one-hour window holds the current time. On the main thread it either builds the
 * notification itself, when the push type is locked or the supplement is muted, or hands a
 * BloodGlucoseNotification to PushNotifier. It then records the push and updates the wait time.
 */
package app.push2

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.anim.KvStore
import app.ads.EventBusPoster
import app.cache.CacheUtils
import app.codec.PushEvent
import app.dispatch.ActionHandler
import app.dispatch.ContentSubType
import app.dispatch.TrackerType
import app.lifecycle.ActivityTracker
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import app.notification.PushNotifier
import app.notification2.BloodGlucoseNotification
import app.remoteconfig.RemoteConfigHelper
import analytics2.TimeUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bloodglucose.detail.BloodGlucoseSource
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

class SugarPushHandler : BasePushControl() {
    /**
     * Posts a HOME PushEvent with the blood sugar subtype, then opens the record details screen
     * from the top activity if one exists. It always returns true.
     */
    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        val event = PushEvent(TrackerType.HOME, ContentSubType.Tracker_BS)
        EventBusPoster.post(
            PushEvent::class.java, "T::class.java.name",
            ApplicationScopeViewModelProvider.getEventBusCore(), event
        )
        ActivityTracker.getTopActivity()?.let {
            BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(
                it as AppCompatActivity,
                BloodGlucoseSource.Push
            )
        }
        return true
    }

    override val pushType: PushType get() {
        return PushObject.MEASURE_SUGAR
    }

    override fun isSupplement(): Boolean {
        return true
    }

    override suspend fun dispatch(
        source: PushSource,
        scd: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        val isAllow = checkAndSend(this, source, scd, ploy).first
        // Works as in the medication handler: false when no wait time is stored, otherwise true
        // only after ten minutes and when isAllow holds.
        val isTenMinutesAgo = if (getWaitPushTime() == 0L) {
            false
        } else {
            (TimeUtils.now() - getWaitPushTime()) >= TimeUnit.MINUTES.toMillis(10) && isAllow
        }
        // Supplementary pushes; a muted one is shown as a low priority notification
        var isNeedSuppleSugar = false
        var isSuppleMute = false
        // shouldSupplement is checked first, so when both checks would pass the push is not muted.
        if (shouldSupplement(ploy)) {
            isNeedSuppleSugar = true
        } else if (isWaitSuppleMute(ploy)) {
            isNeedSuppleSugar = true
            isSuppleMute = true
        }
        if ((isAllow || isTenMinutesAgo || isNeedSuppleSugar) && SettingsCache.sugarMeasureSwitch) {
            val timeList = loadMeasureTimes()
            val bufferTime = TimeUnit.MINUTES.toMillis(60)
            // Starts as the ploy's last push time. The search below uses it to skip windows that
            // were already pushed. In the ten-minute case it keeps this value and is passed on to
            // BloodGlucoseNotification.
            var scheduledTimeMillis = getLastPushTime(ploy.id)
            val now = TimeUtils.now()
            if (!isTenMinutesAgo) {
                // First enabled measure time whose one-hour window contains now
                val calculatePushTime = timeList.find { time ->
                    val minute = DateUtils.getMinute(time.time)
                    val hour = DateUtils.getHour(Date(time.time))
                    val measureTimeMillis = DateUtils.toMillisAt(now, hour, minute)
                    // Take a measure time of 14:00, a current time of 14:25 and a last push at
                    // 14:00. This matches only for a supplement, because a window starting at or
                    // before the last push is skipped otherwise. At 15:00 the current time is
                    // outside the window and nothing matches.
                    time.switch && now >= measureTimeMillis && now < measureTimeMillis + bufferTime
                            && !(measureTimeMillis <= scheduledTimeMillis && !isNeedSuppleSugar)
                }
                // If no enabled measure time matches, nothing is posted and the wait time is left
                // as it is.
                val time = calculatePushTime ?: return Pair(false, false)
                val minute = DateUtils.getMinute(time.time)
                val hour = DateUtils.getHour(Date(time.time))
                // Replaces the last push time with today's millis for the chosen measure time.
                scheduledTimeMillis = DateUtils.toMillisAt(now, hour, minute)
            }
            withContext(Dispatchers.Main) {
                // A null result means no continuous repeats are configured.
                val continuous = RemoteConfigHelper.findContinuousPush(PushObject.MEASURE_SUGAR)
                val locked = PushControl.instance.isLockedForPush(PushObject.MEASURE_SUGAR)
                if (locked || isSuppleMute) {
                    val context = Ktx.appContext
                    // The Later button starts LiveServiceNormal with key_action 11. Its request
                    // code is the current time in seconds, so intents built in different seconds
                    // get different codes. On API 31 and above it uses FLAG_IMMUTABLE, otherwise
                    // FLAG_UPDATE_CURRENT.
                    val btnIgnore = BtnAction(
                        context.getString(com.bp.healthtracker.R.string.blood_pressure_Later),
                        PendingIntent.getService(
                            context,
                            (System.currentTimeMillis() / 1000).toInt(),
                            Intent(context, LiveServiceNormal::class.java).apply {
                                putExtra(
                                    "key_action",
                                    11
                                )
                            }, if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE
                            else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                    val btnRecord = BtnAction(
                        context.getString(com.bp.healthtracker.R.string.blood_pressure_Record),
                        null
                    )
                    val d1 = NotificationData(
                        name = context.getString(com.bp.healthtracker.R.string.blood_pressure_bloodsugar),
                        content = context.getString(com.bp.healthtracker.R.string.blood_pressure_Push4),
                        btnAction1 = btnIgnore,
                        btnAction2 = btnRecord,
                        icon = R.drawable.push_sugar
                    )
                    // Stored in the inherited notification property, which the calls below read
                    // with !!.
                    notification = NotificationHelper.createNotification(
                        context, PushObject.MEASURE_SUGAR, d1,
                        channelId = buildTag(false, true)
                    )
                    // With continuous config and no mute, postNotification is called and a second
                    // notification tagged buildTag(true, false) is posted together with the first
                    // one. The config's count and interval are passed along with them.
                    if (continuous != null && !isSuppleMute) {
                        postNotification(ploy, true, false)
                        val bFull = NotificationHelper.createNotification(
                            context, PushObject.MEASURE_SUGAR, d1,
                            channelId = buildTag(true, false)
                        )
                        NotificationHelper.postNotificationAsync(
                            context,
                            PushObject.MEASURE_SUGAR,
                            notification!!,
                            bFull,
                            continuous.count,
                            continuous.interval
                        )
                    } else if (isSuppleMute) {
                        showLowPriorityNotification(ploy, d1)
                    } else {
                        NotificationHelper.postNotificationWithDefaults(
                            context,
                            PushObject.MEASURE_SUGAR, notification!!
                        )
                    }
                } else {
                    // Gets the continuous tag only when repeats are configured. Without config,
                    // the count and interval both default to 1.
                    var nTag: String? = null
                    if (continuous != null) {
                        postNotification(ploy, true, false)
                        nTag = buildTag(true, false)
                    }
                    PushNotifier.scheduleRepeatingPush(
                        BloodGlucoseNotification(
                            Ktx.appContext,
                            scheduledTimeMillis
                        ),
                        PushObject.MEASURE_SUGAR, source, buildTag(false, true), nTag,
                        continuous?.count ?: 1, continuous?.interval ?: 1,
                        ActionHandler(this@SugarPushHandler, 18)
                    )
                }
            }
            // Both branches above reach this point, so every posted push is recorded, supplements
            // included.
            CacheUtils.recordPush(this, ploy.id)
            // A regular push stores the current time as the wait time, and the ten-minute path
            // resets it to 0. A supplement-only push returns (true, false) from inside this
            // argument, so setWaitPushTime is never called for it.
            setWaitPushTime(if (!isTenMinutesAgo && !isNeedSuppleSugar) {
                TimeUtils.now()
            } else if (isTenMinutesAgo) {
                0L
            } else {
                return Pair(true, false)
            })
        } else {
            return Pair(false, false)
        }
        return Pair(true, false)
    }

    /**
     * Defaults are seeded only when no times are stored and sugarNoticeAction is false. They are
     * then written synchronously under key_sugar_measure_times. If the cached list is still null,
     * an empty list is returned, and dispatch then finds no time.
     */
    private fun loadMeasureTimes(): ArrayList<NoticeTime> {
        // Seed default measure times at 6, 9, 14 and 20 o'clock
        if (SettingsCache.sugarMeasureTimes.isNullOrEmpty() && !SettingsCache.sugarNoticeAction) {
            val times = arrayListOf<NoticeTime>()
            times.add(NoticeTime(DateUtils.hourToMillis(6), true))
            times.add(NoticeTime(DateUtils.hourToMillis(9), true))
            times.add(NoticeTime(DateUtils.hourToMillis(14), true))
            times.add(NoticeTime(DateUtils.hourToMillis(20), true))
            SettingsCache.sugarMeasureTimes = times
            KvStore.putObjectSync(times, "key_sugar_measure_times", false)
        }
        return SettingsCache.sugarMeasureTimes ?: arrayListOf()
    }
}
