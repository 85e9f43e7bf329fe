/*
 * Decides whether to post the once-a-day sleep reminder for a ploy and opens a sleep screen when
 * that reminder is tapped. dispatch first passes the shared checkAndSend gate, then requires the
 * sleep alarm to be on and, while monitoring runs, that SleepManager reports sleep time. It then
 * limits posting to a window that starts at the alarm's hour and minute and lasts 50 minutes, and
 * skips the push if one was already recorded after today's alarm time. Posting happens on the main
 * thread, after which the push is recorded and the wait marker is cleared so a deferred push does
 * not fire again.
 */
package app.push2

import com.bp.healthtracker.model.PushType
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.analytics3.SettingsCache
import app.lifecycle.ActivityTracker
import analytics2.TimeUtils
import app.cache.CacheUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import com.frame.mvvm.base.Ktx
import com.bumptech.glide.f
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.anim.DateUtils
import app.anim.KvStore

/**
 * 睡眠提醒
 */
class SleepPush : BasePushControl() {


    /**
     * Returns true even when no activity is on top, in which case nothing is opened; the stored
     * flag picks the home screen over the welcome screen.
     */
    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        val topActivity = ActivityTracker.getTopActivity()
        if (topActivity != null) {
            val isOpened =
                KvStore.getBoolean("sleep_welcome_permission_granted")
            if (isOpened) {
                // The top activity is cast to AppCompatActivity here, while the welcome branch
                // passes it through uncast.
                SleepHomeActivity.start(topActivity as AppCompatActivity, true)
            } else {
                SleepWelcomeActivity.start(topActivity)
            }
        }
        return true
    }

    /**
     * Every return yields false as its second element; the first is true only after both
     * notifications are handed off and the push is recorded.
     */
    override suspend fun dispatch(
        source: PushSource,
        time: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        // Only the first result of checkAndSend is used; the second is discarded.
        val (behaviourCheck, _) = checkAndSend(source, time, ploy)
        // Minutes and seconds of the stored alarm time as milliseconds, e.g. an alarm at 22:30:15
        // gives 30 min + 15 s = 1,815,000 ms.
        val timeOffSet =
            TimeUnit.MINUTES.toMillis(DateUtils.getMinute(SettingsCache.sleepAlarmTime).toLong()) + TimeUnit.SECONDS.toMillis(
                DateUtils.getSecond(SettingsCache.sleepAlarmTime).toLong()
            )
        // a push that was postponed earlier is due again once the offset has passed
        val isDeferredPush =
            if (getWaitPushTime() != 0L && TimeUtils.now() - getWaitPushTime() >= timeOffSet && behaviourCheck) {
                // A nonzero wait time counts only after at least timeOffSet ms have passed, and
                // only when behaviourCheck also passed.
                true
            } else false

        if (behaviourCheck || isDeferredPush) {
            // With monitoring off this is treated as true, so only the alarm switch decides.
            val isInSleepMonitoring =
                if (SettingsCache.sleepMonitorRunning) SleepManager.isSleepTime()
                else true
            val isAlarm = SettingsCache.sleepAlarmOn
            if (isInSleepMonitoring && isAlarm) {
                val alarmTime = SettingsCache.sleepAlarmTime
                val alarmMinute = DateUtils.getMinute(alarmTime)
                val alarmHour = DateUtils.getHour(Date(alarmTime))
                val now = TimeUtils.now()
                // Too early when the current hour is before the alarm hour, or it is the alarm
                // hour but the minute is still smaller; for a 22:30 alarm, 21:59 and 22:10 stop
                // here while 22:30 and 23:05 go on.
                if ((DateUtils.getMinute(now) < alarmMinute && DateUtils.getHour(Date(now)) == alarmHour)
                    || DateUtils.getHour(Date(now)) < alarmHour
                ) {
                    f.p(
                        "睡眠时间还没到 要到" + alarmHour + " : " + alarmMinute + " ",
                        "PushControl_networkOut"
                    )
                    return false to false
                }

                //兜底策略：
                if (now - DateUtils.toMillisAt(now, alarmHour, alarmMinute)
                    > TimeUnit.MINUTES.toMillis(50)
                ) {
                    // More than 50 minutes (3,000,000 ms) past the time toMillisAt builds from now
                    // and the alarm hour and minute ends the dispatch, so together with the check
                    // above a 22:30 alarm can post only up to 23:20.
                    return false to false
                }

                val lastTime = getLastPushTime(ploy.id)
                val todayReportTime = DateUtils.toMillisAt(now, alarmHour, alarmMinute)
                // A recorded push later than today's alarm time means today's reminder already
                // went out; lastTime comes from the same ploy id that recordPush stores below.
                if (todayReportTime < lastTime) {
                    f.p(
                        PushObject.SLEEP.funName + " 今天已经推送过了 不再推送", "PushControl_networkOut"
                    )
                    return false to false
                }

                withContext(Dispatchers.Main) {
                    val btnTitle1 = Ktx.appContext.getString(R.string.blood_pressure_Later)
                    // Current time in whole seconds, so each dispatch gets its own PendingIntent
                    // request code instead of reusing an earlier one.
                    val requestCode = (System.currentTimeMillis() / 1000).toInt()
                    val pendingIntent1 = PendingIntent.getService(
                        Ktx.appContext, requestCode, Intent(
                            Ktx.appContext, LiveServiceNormal::class.java
                        ).apply {
                            // The service reads key_action to know which action the first button
                            // asked for.
                            putExtra("key_action", 5)
                        }, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE
                        else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                    val btn1 = BtnAction(btnTitle1, pendingIntent1)
                    val btnTitle2 =
                        Ktx.appContext.getString(R.string.blood_pressure_Sleep_Content76)
                    // The second button carries no intent.
                    val pendingIntent2 = null
                    val btn2 = BtnAction(btnTitle2, pendingIntent2)
                    val data = NotificationData(
                        title = Ktx.appContext.getString(R.string.blood_pressure_Sleep_Content76),
                        content = Ktx.appContext.getString(R.string.blood_pressure_Alarm_Clock1),
                        btnAction1 = btn1,
                        btnAction2 = btn2,
                        icon = R.drawable.push_sleep
                    )
                    // Stores the result in the inherited notification field, which
                    // postNotification and the non-null assertion further down both depend on, so
                    // this assignment has to come first.
                    notification = NotificationHelper.createNotification(
                        context = Ktx.appContext,
                        pushType = PushObject.SLEEP,
                        notificationData = data,
                        channelId = buildTag(false, true)
                    )
                    postNotification(ploy, isMute = true, isVibration = true)

                    // A second build of the same data on the channel from buildTag(true, true),
                    // passed along with the first to postNotificationAsync together with the
                    // current screen state.
                    val repeatNotification =
                        NotificationHelper.createNotification(
                            context = Ktx.appContext,
                            pushType = PushObject.SLEEP,
                            notificationData = data,
                            channelId = buildTag(true, true)
                        )
                    NotificationHelper.postNotificationAsync(
                        Ktx.appContext,
                        PushObject.SLEEP,
                        notification!!,
                        repeatNotification,
                        PushControl.instance.getScreenState(),
                        period = 0
                    )

                }
                CacheUtils.recordPush(this, ploy.id)
                // Clearing the wait time stops isDeferredPush from being true on later dispatches
                // until a new wait time is set.
                setWaitPushTime(0)
                return true to false
            } else return false to false

        } else return false to false
    }

    override val pushType: PushType get() = PushObject.SLEEP

    /**
     * Reports this push as a supplement push.
     */
    override fun isSupplement() = true

}
