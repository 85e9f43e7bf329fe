/*
 * Decides whether the wake-up alarm notification may go out and posts it. dispatch passes through
 * checkAndSend, the alarm-on setting, a window from the alarm moment to 50 minutes after it, and a
 * once-per-day check against the ploy's last push time, then builds two notifications from one
 * data set on the main thread. A click only posts a health PushEvent on the event bus.
 */
package app.push2

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.codec.PushEvent
import app.dispatch.TrackerType
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import app.record.markPushed
import analytics2.TimeUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.service.LiveServiceNormal
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

class WakeUpPushHandler : BasePushControl() {

    override val pushType: PushType
        get() = PushObject.WAKEUP

    override val isAlarm: Boolean
        get() = true

    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        val evt = PushEvent(TrackerType.HEALTH)
        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        core.postEvent(evt, PushEvent::class.java.name)
        return true
    }

    override suspend fun dispatch(src: PushSource, trigger: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        // 是否允许推送
        val pair = checkAndSend(src, trigger, ploy)
        val firstDrink = (pair.first == true)

        // The minute and second fields of the alarm setting are read as a duration: minute 30 and
        // second 15 give 1,815,000 ms.
        val spanMillis = run {
            val offsetMin = DateUtils.getMinute(SettingsCache.wakeupAlarmTime).toLong()
            val offsetSec = DateUtils.getSecond(SettingsCache.wakeupAlarmTime).toLong()
            TimeUnit.MINUTES.toMillis(offsetMin) + TimeUnit.SECONDS.toMillis(offsetSec)
        }

        val hasWaitTime = getWaitPushTime() != 0L
        // A resend needs a nonzero wait time at least spanMillis old and also firstDrink, so the
        // gate below passes only when checkAndSend's first flag is true and the alarm is on.
        val reSend = hasWaitTime && TimeUtils.now() - getWaitPushTime() >= spanMillis && firstDrink

        if (!(firstDrink || reSend) || !SettingsCache.wakeupAlarmOn) {
            return Pair(false, false)
        }

        val closeTime = SettingsCache.wakeupAlarmTime
        val minufchu = DateUtils.getMinute(closeTime)
        val hourchu  = DateUtils.getHour(Date(closeTime))

        val now = TimeUtils.now()
        val nowMinute = DateUtils.getMinute(now);
        val nowHour = DateUtils.getHour(Date(now))

        // 判断提前推送
        if ((nowMinute < minufchu && nowHour == hourchu) || nowHour < hourchu) {
            com.bumptech.glide.f.p("起床时间还没到 要到$hourchu : $minufchu ", "PushControl_networkOut")
            return Pair(false, false)
        }

        // If toMillisAt gives the alarm hour and minute on now's day, an alarm at 07:30 lets 08:15
        // through and stops 08:25, which is 55 minutes past.
        val nowAtAlarm = DateUtils.toMillisAt(now, hourchu, minufchu)
        // 超过闹钟时间 50 分钟后不再推送
        if (now - nowAtAlarm > TimeUnit.MINUTES.toMillis(50)) {
            return Pair(false, false)
        }

        // 今天已经推过了
        if (nowAtAlarm < getLastPushTime(ploy.id) ) {
            com.bumptech.glide.f.p("${pushType.funName} 今天已经推送过了 不再推送","PushControl_networkOut")
            return Pair(false, false)
        }

        withContext(Dispatchers.Main) {
            // The Later button's service intent carries key_action 6; its request code is the
            // current epoch second cut to Int, and on API 31 and above the intent is immutable,
            // otherwise FLAG_UPDATE_CURRENT applies.
            val btnAction1 = BtnAction(
                Ktx.appContext.getString(R.string.blood_pressure_Later),
                PendingIntent.getService(
                    Ktx.appContext,
                    (System.currentTimeMillis() / 1000).toInt(),
                    Intent(Ktx.appContext, LiveServiceNormal::class.java).apply {
                        putExtra("key_action", 6)
                    },
                    if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE
                    else PendingIntent.FLAG_UPDATE_CURRENT
                ))

            val btnAction2 = BtnAction(Ktx.appContext.getString(R.string.blood_pressure_GetUp_Now), null)

            val notificationData = NotificationData(
                Ktx.appContext.getString(R.string.blood_pressure_GetUp_Now),
                icon = R.drawable.push_sun,
                btnAction1 = btnAction1,
                btnAction2 = btnAction2,
                content = Ktx.appContext.getString(R.string.blood_pressure_GetUp)
            )

            // The first build, tagged buildTag(false, true), is stored on notification and posted
            // through postNotification with the ploy; the second, tagged buildTag(true, true),
            // goes with the first and the current screen state to postNotificationAsync.
            notification = NotificationHelper.createNotification(
                Ktx.appContext, pushType, notificationData, channelId = buildTag(false, true))
            postNotification(ploy, true, true)
            val notification2 = NotificationHelper.createNotification(
                Ktx.appContext, pushType, notificationData, channelId = buildTag(true, true))
            NotificationHelper.postNotificationAsync(Ktx.appContext, pushType, notification!!,
                notification2, PushControl.instance.getScreenState(), 0)
        }

        // Clearing the wait time to 0 makes hasWaitTime false on the next run until it is set
        // again; the second flag returned here is false.
        markPushed(ploy.id)
        setWaitPushTime(0)

        return Pair(true, false)
    }
}
