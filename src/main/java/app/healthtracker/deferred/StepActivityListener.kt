/*
 * Routes step-screen callbacks to a handler fixed to one kind when it is built. The three button
 * kinds go back, open the step settings screen, or log an analytics event and then check
 * notifications. Timer and step events refresh the progress ring and check for the target-complete
 * dialog. Weekly and insight results fill the week card and the highest, lowest and average
 * fields. Every branch reads the activity's binding as ActivityStepBinding, so that layout must be
 * bound before any event arrives.
 */
package app.healthtracker.deferred

import android.view.View

import events.StepEvent
import app.codec.TimeEvent
import app.anim.DateUtils
import app.notification.NotificationHelper2
import app.analytics3.SettingsCache
import com.bp.healthtracker.step.StepCountService
import app.ads.tracking.Agent

import com.bp.healthtracker.databinding.ActivityStepBinding
import com.bp.healthtracker.db.entity.StepEntity
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.activity.step.StepSetActivity
import com.facebook.appevents.h

import java.util.Date

/**
 * One listener serves several events, selected by kind. Kinds 0 to 2 take a View, 3 a TimeEvent, 4
 * a StepEvent, 5 a Pair, and any other kind a Triple (highest, lowest, average). A mismatched value throws
 * ClassCastException.
 */
class StepActivityListener(private val activity: StepActivity, private val kind: Int) :
    (Any?) -> Unit {
    /**
     * The branch is chosen only by the kind set at construction, never by the runtime type of
     * value, so the cast inside each branch is the only thing that checks the pairing.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val v = value as View
                activity.onBackPressed()
            }
            1 -> {
                val v = value as View
                h.o(activity, StepSetActivity::class)
            }
            2 -> {
                val v = value as View
                Agent.logFirebaseEvent(
                    "Sum_WaterNoticeDialoge_Open_Click"
                )
                // Settings open only when notifications are off; if they are already on, the tap
                // only logs the event.
                if (!NotificationHelper2.isNotificationEnabled(activity)) {
                    NotificationHelper2.openNotificationSettingsWithDefaults(activity, null, 6)
                }
            }
            3 -> {
                val e = value as TimeEvent
                with(activity.binding as ActivityStepBinding) {
                    proStep.setCurrentValues(StepCountService.currentStepCount.toFloat())
                    activity.updateReport(StepCountService.currentStepCount)
                    // The dialog check runs after the ring and the report have the current count.
                    activity.showTargetCompleteDialog()
                }
            }
            4 -> {
                val e = value as StepEvent
                (activity.binding as ActivityStepBinding).proStep.setMaxValues(SettingsCache.stepTarget.toFloat())
                // The ring's maximum is set to the saved target before the completion check, so a
                // changed target applies first.
                activity.showTargetCompleteDialog()
            }
            5 -> {
                val r = value as Pair<Float, List<StepEntity>>
                with((activity.binding as ActivityStepBinding).viewWeek) {
                    tvAverage.setText(h.j(r.first))
                    activity.weekAdapter.setList(r.second)
                }
            }
            else -> {
                val v = value as Triple<*, *, *>
                with((activity.binding as ActivityStepBinding).viewInsight) {
                    val highest = v.first as StepEntity?
                    tvHighestDate.visibility =
                        if (highest != null) View.VISIBLE else View.GONE
                    // A null entry hides only its date view, and the step text keeps whatever it
                    // showed before.
                    highest?.let {
                        tvHighestSteps.text = it.step.toString()
                        tvHighestDate.text = DateUtils.weekdayName(Date(it.currentDayStartTime))
                    }
                    val lowest = v.second as StepEntity?
                    tvLowestDate.visibility =
                        if (lowest == null) View.GONE else View.VISIBLE
                    lowest?.let {
                        tvLowestSteps.text = it.step.toString()
                        tvLowestDate.text = DateUtils.weekdayName(Date(it.currentDayStartTime))
                    }
                    // The third element can be any Number, such as an Int or a Double, and is
                    // turned into a Float before formatting.
                    tvAverage.setText(h.j((v.third as Number).toFloat()))
                }
            }
        }
    }

}
