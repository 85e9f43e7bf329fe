/*
 * Handles three kinds of callback for the blood glucose history screen, picked by caseId: a click
 * that opens the status filter dialog, new history data that updates the status label and list,
 * and any other caseId, which takes a BloodGlucoseEvent and refreshes the history. All cases read
 * or write activity.statusFilter, where null stands for the All choice. Each case casts its
 * argument to the type it expects, so a mismatched argument throws ClassCastException.
 */
package app.bloodglucose.detail

import notice.BloodGlucoseListItem
import news.BloodGlucoseMealType
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.codec.BloodGlucoseEvent
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseHistoryActivity
import com.bp.healthtracker.ui.dialog.CommonBottomScrollListDialog
import com.facebook.appevents.h
import kotlinx.coroutines.launch
import app.sleep.UiCallback
import app.task.ViewData2
import app.ads.tracking.Agent

/** Callbacks of [BloodGlucoseHistoryActivity], chosen by [caseId]. */
class BloodGlucoseHistoryHandler(
    val activity: BloodGlucoseHistoryActivity,
    val caseId: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (caseId) {
            0 -> {
                it as View
                val data = activity.viewModel.historyData.value
                // Without loaded history data the click does nothing, not even the event log.
                if (data != null) {
                    val items = arrayListOf(activity.getString(R.string.blood_pressure_All1))
                    val statusSet = data.statusSet
                    val statusList = statusSet.toList()
                    // with a single status there is no "All" entry
                    if (statusList.size == 1) { items.clear() }
                    // Example: statuses {A, B} give [All, A, B], while a single {A} gives [A]; the
                    // labels and statusList come from the same set, so they share its order.
                    items.addAll(statusSet.map { status -> activity.getString((status as BloodGlucoseMealType).labelRes) })
                    val selectedLabel = activity.getString(activity.statusFilter?.labelRes ?: R.string.blood_pressure_All1)
                    CommonBottomScrollListDialog(ArrayList<Any>(items), selectedLabel, UiCallback(14, activity, statusList))
                        .showDialog(activity.supportFragmentManager)
                    Agent.logFirebaseEvent("BS_HistoryPage_State_Show")
                }
                return Unit
            }
            1 -> {
                it as ViewData2
                if (it.hasData) {
                    // parameters of the "BS_HistoryPage_Show" event
                    arrayOf("From" to activity.openFrom.name)
                } else {
                    // parameters of the "BS_HistoryPage_NoData_Show" event
                    arrayOf("From" to activity.openFrom.name)
                }
                if (activity.statusFilter == null) {
                    val statusSet = it.statusSet
                    // Only an unset filter gets a default, so a status the user picked survives
                    // reloads; exactly one status pins the filter to that status, otherwise it
                    // stays on All.
                    activity.statusFilter = if (statusSet.size == 1) statusSet.first() as BloodGlucoseMealType else null
                }
                activity.binding.tvStatus.setText(activity.statusFilter?.labelRes ?: R.string.blood_pressure_All1)
                h.p(activity.binding.llStatus, it.hasData)
                activity.adapter.setList(it.listData.filterIsInstance<BloodGlucoseListItem>())
                return Unit
            }
            else -> {
                it as BloodGlucoseEvent
                // The refresh runs in lifecycleScope, so it is cancelled when the screen is
                // destroyed.
                activity.lifecycleScope.launch { HistoryRefreshTask(activity, it).run() }
                return Unit
            }
        }
    }
}
