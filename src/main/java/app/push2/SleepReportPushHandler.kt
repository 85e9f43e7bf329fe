package app.push2

import android.content.Intent
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.ui.activity.sleep.SleepReportActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.Ktx
import app.ads.EventBusPoster
import app.anim.DateUtils
import app.analytics3.SettingsCache
import app.cache.CacheUtils
import app.codec.PushEvent
import app.dispatch.TrackerType
import app.lifecycle.ActivityTracker
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.PushControl
import analytics2.TimeUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SleepReportPushHandler : BasePushControl() {
    override val pushType: PushType
        get() = PushObject.SLEEP_REPORT

    override fun isSupplement(): Boolean {
        return true
    }

    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)

        EventBusPoster.post(
            PushEvent::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.getEventBusCore(),
            PushEvent(TrackerType.HEALTH)
        )

        // Without a top activity the report is not opened, but the click is still reported as
        // handled.
        ActivityTracker.getTopActivity()?.let {
            SleepReportActivity.start(it)
        }
        return true
    }


    override suspend fun dispatch(
        source: PushSource,
        time: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        // checkAndSend gates this push first; when it refuses, nothing is built or posted.
        val result = checkAndSend(this, source, time, ploy)
        if (result.first.not()) {
            return false to false
        }

        // A negative id means no unread report is pending. It is reset to -1 after posting, so
        // each pending id yields at most one push.
        if (SettingsCache.noReadReportPushId < 0L) {
            return false to false
        }

        // The window runs from today's start to 23:59:59 today; for a 14:30 call, that is 00:00 to
        // 23:59:59 of the same date.
        val calendar = Calendar.getInstance()
        val currentTime: Long = TimeUtils.now()
        val startTime: Long = DateUtils.startOfDay(currentTime)
        // End of the current day (23:59:59)
        calendar.clear()
        calendar.timeInMillis = currentTime
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        val endTime: Long = calendar.timeInMillis
        val theDayData = SQLDatabase.getInstance().sleepDao.queryLatestSleepDataByEndTime(
            startTime, endTime
        )
        // With no sleep record ending today, no notification is posted.
        if (theDayData == null) {
            com.bumptech.glide.f.p("\u6ca1\u6709\u7761\u7720\u62a5\u544a ${PushObject.SLEEP_REPORT.funName}",
                "PushControl_networkOut")
            return false to false
        }


        //准备buttons
        withContext(Dispatchers.Main) {
            val viewRecordAction =
                BtnAction(Ktx.appContext.getString(R.string.blood_pressure_ViewNow), null)
            val sleepReport = Ktx.appContext.getString(R.string.blood_pressure_Sleep_Content50)
            val contentFormat = Ktx.appContext.getString(
                R.string.blood_pressure_Sleep_Content35,
                DateUtils.formatMillisWith(theDayData.startTime, "MM-dd")
            )
            val notificationData = NotificationData(
                name = sleepReport,
                content = contentFormat,
                btnAction1 = viewRecordAction,
                icon = R.drawable.push_report
            )

            // Stored in the field before postNotification, because checkNotNull below reads it
            // back.
            notification = NotificationHelper.createNotification(
                Ktx.appContext,
                pushType,
                notificationData,
                channelId = buildTag(false, isVibration = true)
            )

            //初始化
            postNotification(
                ploy,
                isMute = true,
                isVibration = true
            )

            // Built with buildTag(true) so it carries a different tag from the primary
            // notification; isSupplement returning true matches this copy.
            val supplementNotification = NotificationHelper.createNotification(
                Ktx.appContext,
                pushType,
                notificationData,
                channelId = buildTag(true, isVibration = true)
            )

            NotificationHelper.postNotificationAsync(
                Ktx.appContext,
                pushType,
                checkNotNull(notification),
                supplementNotification,
                PushControl.instance.getScreenState()
            )
        }
        // The cleanup below runs only after the notifications were handed to
        // postNotificationAsync.
        CacheUtils.removeLastData(this, ploy.id)

        setWaitPushTime(0)

        //关闭处理方式
        val fcmToken = SettingsCache.fcmToken
        SettingsCache.noReadReportPushId = -1L

        return true to false

    }

}
