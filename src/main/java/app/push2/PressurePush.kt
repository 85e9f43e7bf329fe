/*
 * Shows blood pressure measurement reminders at the user's reminder times, plus one follow-up ten
 * minutes later. dispatch runs the base checks and decides between a follow-up, a muted supplement
 * or a regular slot push, then selects a slot inside its 60-minute window. On the main thread it
 * either schedules a repeating PressureNotification or builds and posts a notification with Later
 * and Record buttons. The wait time kept through setWaitPushTime links calls: a regular push sets
 * it, and a call at least ten minutes later sends the follow-up and clears it. Tapping the
 * notification opens the add-pressure screen.
 */
package app.push2

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.bp.healthtracker.model.PushType
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import analytics2.TimeUtils
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.cache.CacheUtils
import app.codec.PushEvent
import app.remoteconfig.RemoteConfigHelper
import app.dispatch.ActionHandler
import app.dispatch.ContentSubType
import app.dispatch.TrackerType
import app.lifecycle.ActivityTracker
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import app.notification.PushNotifier
import app.notification2.PressureNotification
import app.pressure.AddSource
import com.bp.healthtracker.R
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.TimeUnit

class PressurePush : BasePushControl() {

    override suspend fun dispatch(
        inputSource: PushSource,
        index: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        val checkAndSend = checkAndSend(this, inputSource, index, ploy)
        // True only when an earlier regular push left a non-zero wait time, ten minutes have
        // passed since it, and the base check also passed. Example: wait time 20:05, a call at
        // 20:15 gives true, a call at 20:14 gives false.
        val notifyPerioded = getWaitPushTime() != 0L && TimeUtils.now() - getWaitPushTime() >= TimeUnit.MINUTES.toMillis(10) && checkAndSend.first


        var isMute = false
        var isLowPriority = false
        // A supplement is muted; a wait-supplement is also low priority, which later routes it to
        // showLowPriorityNotification instead of the repeating schedule.
        if (shouldSupplement(ploy)) {
            isMute = true
        } else if (isWaitSuppleMute(ploy)) {
            isMute = true
            isLowPriority = true
        }

        // A muted push may continue even when the base check failed, but a disabled measure switch
        // stops every case.
        if ((!notifyPerioded && !checkAndSend.first && !isMute) || !SettingsCache.pressureMeasureSwitch) {
            return false to false
        }
        // Seeds default reminders at 6:00 and 20:00, both on, only while no times exist and
        // pressureNoticeAction is false.
        if (SettingsCache.pressureMeasureTimes.isNullOrEmpty() && !SettingsCache.pressureNoticeAction) {
            SettingsCache.pressureMeasureTimes = arrayListOf(
                NoticeTime(DateUtils.hourToMillis(6), true),
                NoticeTime(DateUtils.hourToMillis(20), true)
            )
        }
        val times = SettingsCache.pressureMeasureTimes ?: arrayListOf()

        var lastPushTime = getLastPushTime(ploy.id)
        val intervalTime = TimeUnit.MINUTES.toMillis(60)
        val curTime = TimeUtils.now()
        // Follow-ups skip slot selection and keep the stored last push time; other pushes need a
        // switched-on slot whose hour-long window holds the current time, and muted ones may reuse
        // a slot already pushed.
        if (!notifyPerioded) {
            val waterTime = times.filter {
                val millsTime = DateUtils.toMillisAt(curTime, hour = DateUtils.getHour(Date(it.time)), minute = DateUtils.getMinute(it.time))
                it.switch && curTime >= millsTime && curTime < millsTime + intervalTime && (millsTime > lastPushTime || isMute)
            }.randomOrNull() ?: return false to false
            // The chosen slot's start becomes the time handed to PressureNotification.
            lastPushTime = DateUtils.toMillisAt(curTime, hour = DateUtils.getHour(Date(waterTime.time)), minute = DateUtils.getMinute(waterTime.time))
        }
        withContext(Dispatchers.Main) {
            val countPushInterval = RemoteConfigHelper.findContinuousPush(PushObject.MEASURE_PRESSURE)
            when {
                // With a remote count/interval entry, the sound channel tag is passed as the
                // alternative channel; without it, count and delay default to 1.
                !PushControl.instance.isLockedForPush(PushObject.MEASURE_PRESSURE) && !isLowPriority -> {
                    val soundNotification = if (countPushInterval != null) {
                        postNotification(ploy, true, false)
                        buildTag(true, false)
                    } else null
                    PressureNotification(Ktx.appContext, lastPushTime).let {
                        PushNotifier.scheduleRepeatingPush(
                            it,
                            PushObject.MEASURE_PRESSURE,
                            inputSource,
                            channelId = buildTag(false, true),
                            count = countPushInterval?.count ?: 1,
                            delayS = countPushInterval?.interval ?: 1,
                            alternativeChannel = soundNotification,
                            onComplete = ActionHandler(this@PressurePush, 17)
                        )
                    }
                }
                else -> {
                    // Reached when pressure pushes are locked or the push is low priority.
                    val ctx = Ktx.appContext
                    val alarmNoLater = ctx.getString(R.string.blood_pressure_Later)
                    // The Later button targets LiveServiceNormal with a key_action extra and uses
                    // the current epoch second as its request code, so intents made in different
                    // seconds differ; on Android 12 and above the intent is immutable.
                    val notificationData = NotificationData(
                        title = ctx.getString(R.string.blood_pressure_bloodpressure),
                        content = ctx.getString(R.string.blood_pressure_Push3),
                        icon = R.drawable.push_blood_pressure,
                        btnAction1 = BtnAction(
                            btn = alarmNoLater,
                            pendingIntent = PendingIntent.getService(
                                ctx,
                                (System.currentTimeMillis() / 1000).toInt(),
                                Intent(ctx, LiveServiceNormal::class.java).apply {
                                    putExtra("key_action", 10)
                                },
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    PendingIntent.FLAG_IMMUTABLE
                                } else PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        ),
                        btnAction2 = BtnAction(btn = ctx.getString(R.string.blood_pressure_Record)),
                    )
                    // The base notification uses the buildTag(false, true) channel, and the
                    // variant below uses buildTag(true, false); both go to postNotificationAsync
                    // with the remote count and period.
                    notification = NotificationHelper.createNotification(
                        ctx,
                        PushObject.MEASURE_PRESSURE,
                        notificationData = notificationData,
                        channelId = buildTag(false, true)
                    )

                    if (countPushInterval != null && !isLowPriority) {
                        postNotification(ploy, true, false)
                        val soundNotification = NotificationHelper.createNotification(
                            ctx,
                            PushObject.MEASURE_PRESSURE,
                            notificationData = notificationData,
                            channelId = buildTag(true, false)
                        )
                        NotificationHelper.postNotificationAsync(
                            ctx,
                            PushObject.MEASURE_PRESSURE,
                            notification!!,
                            soundNotification,
                            count = countPushInterval.count,
                            period = countPushInterval.interval
                        )
                    } else if (isLowPriority) showLowPriorityNotification(ploy, notificationData)
                    else NotificationHelper.postNotificationWithDefaults(
                        ctx,
                        PushObject.MEASURE_PRESSURE,
                        notification!!
                    )
                }
            }

        }
        CacheUtils.onPushShown(this, ploy.id)
        // Only a regular, non-muted push starts the ten-minute wait; a follow-up clears it to 0 so
        // just one follow-up comes after each regular push, and muted pushes leave it untouched.
        if (!notifyPerioded && !isMute) setWaitPushTime(TimeUtils.now())
        else if (notifyPerioded) setWaitPushTime(0)
        return true to false
    }

    override val pushType: PushType get() = PushObject.MEASURE_PRESSURE

    override fun isSupplement(): Boolean {
        return true
    }

    /**
     * Posts a home event for the blood pressure tracker and opens the add-pressure screen from the
     * top activity, if any.
     */
    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        ApplicationScopeViewModelProvider.getEventBusCore()
            .postEvent(PushEvent(TrackerType.HOME, ContentSubType.Tracker_BP), PushEvent::class.java.name)
        ActivityTracker.getTopActivity()?.let { activity ->
            AddPressureActivity.start(activity as AppCompatActivity, AddSource.Push)
        }
        return true
    }

}
