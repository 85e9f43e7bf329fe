/*
 * Decides whether a heart-rate measurement reminder is due and, when it is, runs
 * HeartRateNotifyJob on the main dispatcher. dispatch combines the base class's checkAndSend
 * result with a ten-minute wait timeout and the base class's supplement states. It then matches
 * the current time against the enabled notice times inside a 60-minute window. The shared
 * wait-push time is set after an ordinary send and cleared after a timeout send, which lets the
 * next dispatch detect the timeout. getNoticeTimes supplies the list, seeding four defaults when
 * none are stored.
 */
package app.push2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.ads.EventBusPoster
import app.anim.DateUtils
import app.anim.KvStore
import app.cache.CacheUtils
import app.codec.PushEvent
import app.dispatch.ContentSubType
import app.dispatch.TrackerType
import app.heartrate.details.HeartRateSource
import app.lifecycle.ActivityTracker
import analytics2.TimeUtils
import app.analytics3.SettingsCache
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

class HeartRatePushHandler : BasePushControl() {
    override val pushType: PushType get() {
        return PushObject.MEASURE_HEART_RATE
    }

    /**
     * Posts a PushEvent for the home tracker's HR tab, then starts HeartRateActivity from the top
     * activity if there is one; it returns true whether or not an activity was found.
     */
    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        val event = PushEvent(TrackerType.HOME, ContentSubType.Tracker_HR)
        EventBusPoster.postEvent(
            PushEvent::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.getEventBusCore(),
            event
        )
        val activity = ActivityTracker.getTopActivity()
        activity?.let { HeartRateActivity.startHeartRateActivity(it as AppCompatActivity, HeartRateSource.Push) }
        return true
    }


    /**
     * Returns (false, false) when nothing is sent, including when matching the notice times
     * throws, and (true, false) after the job has run.
     */
    override suspend fun dispatch(
        source: PushSource,
        timeMillis: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        val (commonResult, _) = checkAndSend(source, timeMillis, ploy = ploy)
        var isTimeOut = false
        // A zero wait time means no ordinary send is pending. A timeout also needs commonResult:
        // last ordinary send at 08:00, now 08:12 and checkAndSend true gives a timeout send that
        // skips the notice-time search.
        if (getWaitPushTime() != 0L) {
            if (TimeUtils.now() - getWaitPushTime() >= TimeUnit.MINUTES.toMillis(10L)) {
                if (commonResult) {
                    isTimeOut = true
                }
            }
        }
        var isWaitSuppleMute = Ref.BooleanRef()
        val skipRef = Ref.BooleanRef()
        // shouldSupplement marks only the wait-supplement state. The isWaitSuppleMute case also
        // sets skipRef, which steers HeartRateNotifyJob to its low-priority or single-post
        // branches.
        if (shouldSupplement(ploy)) {
            isWaitSuppleMute.element = true
        } else if (this.isWaitSuppleMute(ploy)) {
            isWaitSuppleMute.element = true
            skipRef.element = true
        }
        // Since isTimeOut already requires commonResult, this rejects only when checkAndSend
        // failed and no supplement state applies; a disabled heart measure switch then vetoes
        // every remaining case.
        if (!commonResult && !isTimeOut && !isWaitSuppleMute.element) {
            return Pair(false, false)
        } else if (!SettingsCache.heartMeasureSwitch) {
            return Pair(false, false)
        }
        val pushTimes = getNoticeTimes()
        val costTime = TimeUnit.MINUTES.toMillis(60)
        var lastTime = getLastPushTime(ploy.id)
        val currentTime = TimeUtils.now()
        var nextNoticeTime: NoticeTime?
        try {
            if (!isTimeOut) {
                // Takes the first enabled time whose hour and minute, placed on today's date, fall
                // within 60 minutes after that slot. The slot must also be later than this ploy's
                // last push, unless a supplement state allows repeating it. Slot 09:00, now 09:40,
                // last push yesterday: it matches; at 10:00 it no longer does. A null list throws
                // on !! and is caught below.
                nextNoticeTime = pushTimes!!.find { it.switch && currentTime >= DateUtils.toMillisAt(currentTime, DateUtils.getHour(Date(it.time)), DateUtils.getMinute(it.time)) && currentTime < DateUtils.toMillisAt(currentTime, DateUtils.getHour(Date(it.time)), DateUtils.getMinute(it.time)) + costTime && (DateUtils.toMillisAt(currentTime, DateUtils.getHour(Date(it.time)), DateUtils.getMinute(it.time)) > lastTime || isWaitSuppleMute.element)
                }
                if (nextNoticeTime == null) {
                    com.bumptech.glide.f.p(
                        "没有可推送的提醒 ${PushObject.MEASURE_HEART_RATE.funName}",
                        "PushControl_networkOut"
                    )
                    return Pair(false, false)
                }

                // The chosen slot's time today becomes the job's timeMillis; on a timeout send,
                // lastTime instead keeps the ploy's stored last push time.
                lastTime = DateUtils.toMillisAt(
                    currentTime,
                    DateUtils.getHour(Date(nextNoticeTime.time)),
                    DateUtils.getMinute(nextNoticeTime.time)
                )
            }
        } catch (e: Exception) {
            return Pair(false, false)
        }
        // The job builds and posts notifications and writes handler.notification, so it runs on
        // the main dispatcher.
        withContext(Dispatchers.Main) {
            val util = HeartRateNotifyJob(handler = this@HeartRatePushHandler, skipRef = skipRef, ploy = ploy, timeMillis = lastTime, source = source)
            util.run()
        }

        // Recorded for every kind of send. Only an ordinary send starts the ten-minute wait, a
        // timeout send clears it, and supplement sends leave it unchanged.
        CacheUtils.recordPush(this, ploy.id)
        if (!isTimeOut && !isWaitSuppleMute.element) {

            setWaitPushTime(TimeUtils.now())
        } else if (isTimeOut) {
            setWaitPushTime(0)

        }
        return Pair(true, false)
    }

    /**
     * Seeds 06:00, 09:00, 14:00 and 20:00, all enabled, into the settings cache and the key-value
     * store only when no times are stored and heartNoticeAction is false. Otherwise it returns the
     * cached value as is, which can be null or empty.
     */
    fun getNoticeTimes(): ArrayList<NoticeTime>? {
        val token = SettingsCache.fcmToken
        var times = SettingsCache.heartMeasureTimes
        if ((null == times || times.isEmpty()) && !SettingsCache.heartNoticeAction) {
            times = arrayListOf()
            times.add(
                NoticeTime(
                    DateUtils.hourToMillis(6),
                    true
                )
            )
            times.add(
                NoticeTime(
                    DateUtils.hourToMillis(9),
                    true
                )
            )
            times.add(
                NoticeTime(
                    DateUtils.hourToMillis(14),
                    true
                )
            )
            times.add(
                NoticeTime(
                    DateUtils.hourToMillis(20),
                    true
                )
            )

            SettingsCache.heartMeasureTimes = times
            KvStore.putObjectSync(times, "key_heart_measure_times", false)
        }
        return SettingsCache.heartMeasureTimes
    }
}
