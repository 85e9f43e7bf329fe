/*
 * Decides whether a water reminder is due and shows it. dispatch runs the shared base checks, then
 * picks an enabled reminder time whose 30-minute window holds the current time and which is newer
 * than the last recorded push. It rotates through tip strings tracked in KvStore and fills in the
 * next cup number from today's database row. It shows the reminder on the main thread and records
 * the slot. Tapping the notification opens the water screen.
 */
package app.push2

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.bp.healthtracker.model.PushType
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import analytics2.TimeUtils
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.anim.KvStore
import app.codec.PushEvent
import app.dispatch.TrackerType
import app.lifecycle.ActivityTracker
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.ui.activity.water.WaterActivity
import com.bp.healthtracker.ui.activity.water.WaterEntrySource
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max

class DrinkWaterPush : BasePushControl() {
    /**
     * Each tip takes the cup number as its format argument, and their resource entry names are
     * what gets stored as the last shown tip.
     */
    private val tipResIds = arrayListOf(
        R.string.blood_pressure_Push_Water1,
        R.string.blood_pressure_Push_Water2,
        R.string.blood_pressure_Push_Water3,
        R.string.blood_pressure_Push_Water4,
        R.string.blood_pressure_Push_Water5,
        R.string.blood_pressure_Push_Water6,
        R.string.blood_pressure_Push_Water7,
        R.string.blood_pressure_Push_Water8
    )


    override suspend fun dispatch(
        source: PushSource,
        index: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        val checkAndSend = checkAndSend(this, source, index, ploy)
        if (!checkAndSend.first) return checkAndSend
        val times = SettingsCache.userWaterTimes ?: arrayListOf()
        val lastPushTime = getLastPushTime(ploy.id)
        val intervalTime = TimeUnit.MINUTES.toMillis(30)
        val curTime = TimeUtils.now()
        // Slots are projected onto today: a 9:00 slot matches from 9:00 until just before 9:30,
        // and only if 9:00 is later than the last recorded push.
        val waterTime = times.filter {
            val millsTime = DateUtils.toMillisAt(curTime, hour = DateUtils.getHour(Date(it.time)), minute = DateUtils.getMinute(it.time))
            it.isOn && curTime >= millsTime && curTime < millsTime + intervalTime && millsTime > lastPushTime
        }.randomOrNull() ?: return false to false
        val millsTime = DateUtils.toMillisAt(curTime,
            hour = DateUtils.getHour(Date(waterTime.time)),
            minute = DateUtils.getMinute(waterTime.time)
        )
        val tags = mutableListOf<String>()
        tipResIds.forEach {
            tags.add(Ktx.appContext.resources.getResourceEntryName(it))
        }
        //根据显示的位置求出下一个需要显示的位置
        val lastDate = KvStore.getLong("waterTipContent_date", multiProcess = false)

        // An unknown stored tag gives indexOf -1, hence 0; after the last tip the modulo wraps to
        // 0.
        var nextIndex = max(0, tags.indexOf(
                    KvStore.getStringOr("waterTipContent", "", false)) + 1
                ) % tags.size



        // A new day restarts at index 0; within the same day a wrap moves to 1, so index 0 is kept
        // for the day's first tip.
        if (!DateUtils.isSameDay(lastDate, TimeUtils.now())) {
            nextIndex = 0
        } else if (nextIndex == 0) {
            nextIndex++
        }
        if (nextIndex >= tags.size) nextIndex = 0
        val tag = if (tags.isNotEmpty()) tags[nextIndex] else ""
        KvStore.putString("waterTipContent", tag, multiProcess = false)
        KvStore.putLong("waterTipContent_date", TimeUtils.now(), multiProcess = false)
        val date = DateUtils.formatMillisWith(TimeUtils.now(), "yyyy-MM-dd")
        // Today's cups plus one, with no row counting as 0.
        val cups =
            (SQLDatabase.getInstance().drinkWaterDao().query(date)?.cups ?: 0) + 1
        val des = if (tipResIds.isNotEmpty()) {
            Ktx.appContext.resources.getString(tipResIds[nextIndex], "$cups")
        } else ""
        withContext(Dispatchers.Main) {
            DrinkWaterPushCoroutine(this@DrinkWaterPush, des).run()
        }
        // Stores the slot start, not the current time, since that is the value the filter above
        // compares against.
        recordPush(ploy.id, millsTime)
        return true to false
    }

    override val pushType: PushType get() = PushObject.DRINK_WATER

    override fun isSupplement(): Boolean {
        return true
    }

    /**
     * Returns true; with no top activity only the event is posted.
     */
    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        ApplicationScopeViewModelProvider.getEventBusCore()
            .postEvent(PushEvent(TrackerType.HEALTH), PushEvent::class.java.name)
        ActivityTracker.getTopActivity()?.let { activity ->
            WaterActivity.start(activity as AppCompatActivity, WaterEntrySource.Push)
        }
        return true
    }

}
