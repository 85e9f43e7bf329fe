/*
 * Decides whether to send a step-goal progress push and hands it to StepProgressNotifyJob on the
 * main dispatcher. dispatch first needs the base class's checkAndSend to pass. It then turns the
 * current step count into a percentage of the step target and maps it to one of four bands. Each
 * band keeps its last push time in MMKV under its own key, so each band is pushed at most once per
 * day as judged by DateUtils.isSameDay. Clicking the notification posts a health-tab event and may
 * open the step screen.
 */
package app.push2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.ads.EventBusPoster
import app.anim.DateUtils
import app.codec.PushEvent
import app.dispatch.TrackerType
import app.lifecycle.ActivityTracker
import app.steps.StepCounter
import com.bp.healthtracker.step.StepCountService
import analytics2.TimeUtils
import app.analytics3.SettingsCache
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.Ploy
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.activity.step.StepEntrySource
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StepPushHandler : BasePushControl() {
    override val pushType: PushType get() {
        return PushObject.STEP
    }

    /**
     * With no top activity it does nothing beyond the base call. Otherwise it posts the health
     * event and starts StepActivity only if the call with the activity and the
     * ACTIVITY_RECOGNITION permission name returns true. It returns true in every case.
     */
    override fun onNotificationClick(intent: Intent): Boolean {
        super.onNotificationClick(intent)
        val activity = ActivityTracker.getTopActivity()
        activity?.let {
            val event = PushEvent(TrackerType.HEALTH)
            EventBusPoster.postEvent(
                PushEvent::class.java,
                "T::class.java.name",
                ApplicationScopeViewModelProvider.getEventBusCore(),
                event
            )
            if (com.google.firebase.messaging.u_2.h(
                    it,
                    "android.permission.ACTIVITY_RECOGNITION"
                )
            ) {
                StepActivity.start(it as AppCompatActivity, StepEntrySource.Push)
            }
        }
        return true
    }

    override suspend fun dispatch(
        source: PushSource,
        timeMillis: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        // A failed base check is returned unchanged, second element included.
        val result = checkAndSend(source, timeMillis, ploy = ploy)
        if (!result.first) {
            return result
        }
        // Percentage of the target: 3,000 steps of a 6,000 target gives 50 and the 50–100 band.
        // With a target of 0, a positive count gives infinity (the 100 band), while zero steps
        // gives NaN, which fails every comparison and reaches else.
        val ratio = StepCountService.currentStepCount / SettingsCache.stepTarget.toFloat() * 100

        val pushStep = when {
            // Below 10, which also covers negative values.
            ratio < 10 -> {
                var lastPushTime: Long = 0
                val key = "Step_Step_0"
                // If reading MMKV throws, lastPushTime stays 0 and the band counts as not yet sent
                // today.
                try {
                    val settingSp = MMKV.defaultMMKV()
                    lastPushTime = settingSp.decodeLong(key)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A push already sent in this band today ends the dispatch, even though the base
                // check passed.
                if (DateUtils.isSameDay(lastPushTime, TimeUtils.now())) {
                    return Pair(false, false)
                }
                StepGoalLevel.Step_0
            }

            ratio in 10f..<50f -> {
                var lastPushTime: Long = 0
                val key = "Step_Step_10"
                try {
                    val settingSp = MMKV.defaultMMKV()
                    lastPushTime = settingSp.decodeLong(key)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (DateUtils.isSameDay(lastPushTime, TimeUtils.now())) {
                    return Pair(false, false)
                }
                StepGoalLevel.Step_10
            }

            ratio in 50f..<100f -> {
                var lastPushTime: Long = 0
                val key = "Step_Step_50"
                try {
                    val settingSp = MMKV.defaultMMKV()
                    lastPushTime = settingSp.decodeLong(key)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (DateUtils.isSameDay(lastPushTime, TimeUtils.now())) {
                    return Pair(false, false)
                }
                StepGoalLevel.Step_50
            }

            ratio >= 100f -> {
                var lastPushTime: Long = 0
                val key = "Step_Step_100"
                try {
                    val settingSp = MMKV.defaultMMKV()
                    lastPushTime = settingSp.decodeLong(key)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (DateUtils.isSameDay(lastPushTime, TimeUtils.now())) {
                    return Pair(false, false)
                }
                StepGoalLevel.Step_100
            }

            else -> {
                return Pair(false, false)
            }
        }
        // The key written must equal the one read for the same band above, so a later dispatch in
        // that band on the same day returns (false, false). It is written before the job runs, so
        // the band counts as sent whatever the job then posts.
        val key = "Step_" + pushStep.name
        try {
            val settingSp = MMKV.defaultMMKV()
            settingSp.encode(key, TimeUtils.now())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Passes the unrounded ratio; the job truncates it for its own text bands.
        withContext(Dispatchers.Main) {
            val stepProgressNotifyJob = StepProgressNotifyJob(this@StepPushHandler, ratio, ploy)
            stepProgressNotifyJob.run()
        }
        // Unlike the heart-rate handler, a completed send returns true as the second element.
        return Pair(true, true)
    }


}
