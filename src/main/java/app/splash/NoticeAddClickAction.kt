/*
 * Adds a reminder time in two stages, chosen by kind: kind 0 answers a click by opening an
 * hour-and-minute picker seeded with the current time, and any other kind takes the picked time in
 * milliseconds and stores it. The picker receives a new instance built with kind 1, so both stages
 * share this class and the activity. The second stage updates the activity's times list, its saver
 * and its adapter, in that order.
 */
package app.splash

import android.view.View
import app.dialog.DatePickerType
import app.lifecycle.tracking.AnalyticsTracker
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.ui.activity.NoticeSetEditActivity
import com.bp.healthtracker.ui.dialog.DateSelectDialog

class NoticeAddClickAction(
    private val activity: NoticeSetEditActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 must be given a View; any other argument fails this cast.
                val view = value as View
                val type = activity.type
                val eventId = "Me_NotcieSetting_Add_Click"
                val pairs = arrayOf(
                    Pair(
                        "Function",
                        AnalyticsTracker.functionName(type)
                    ),
                )
                // The picked time comes back through the kind-1 action
                val dialog =
                    DateSelectDialog(
                        System.currentTimeMillis(),
                        DatePickerType.Time_HHMM,
                        NoticeAddClickAction(activity, 1)
                    )
                with(activity) {
                    dialog.showDialog(supportFragmentManager)
                }
            }

            else -> {
                val time = value as Long
                val value = activity.times
                // The activity's list is changed in place, and the new entry goes at the end with
                // true as its second field. Nothing here checks whether an equal time is already
                // present.
                value.add(NoticeTime(time, true))
                activity.saveNoticeTimes(value)
                activity.adapter.setList(value)
                val type = activity.type
                val eventId = "Me_NotcieSetting_Add_ClickSuceess"
                val pairs = arrayOf(
                    Pair(
                        "Function",
                        AnalyticsTracker.functionName(type),
                    ),
                )
            }
        }
    }
}
