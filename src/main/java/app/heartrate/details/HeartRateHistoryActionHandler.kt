/*
 * Drives the heart-rate history screen by action code. Code 0 opens a bottom-sheet filter dialog
 * listing an all entry plus each status in the history data; code 1 renders new view data into the
 * status label and record list; any other code receives a record cid, clears the filter when the
 * latest record for it no longer matches, and reloads. historyData holds the selected status
 * filter, null meaning all, and is read or written by all three paths.
 */
package app.heartrate.details

import android.view.View
import android.widget.LinearLayout
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityHeartRateHistoryBinding
import com.bp.healthtracker.databinding.DialogCommonBottomScrollListBinding
import com.bp.healthtracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.bp.healthtracker.ui.adapter.HeartRateRecordAdapter
import com.bp.healthtracker.ui.dialog.CommonBottomScrollListDialog
import com.bp.healthtracker.ui.viewmodel.HeartRateHistoryModel
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import app.ads.tracking.Agent
import app.sleep.UiCallback
import app.task.ViewData2
import notice.HeartRateListItem
import app.codec.LongBox
import news.HeartRateStatus
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class HeartRateHistoryActionHandler(private val activity: HeartRateHistoryActivity, val action: Int) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (action) {
            0 -> {
                val itView = it as View
                val historyModel = this.activity.viewModel as HeartRateHistoryModel
                val viewModel = historyModel.historyData.value
                // Without loaded history data no dialog is shown.
                if (viewModel != null) {
                    Agent.logFirebaseEvent("HR_HistroryPage_State_Show")
                    val dataList = arrayListOf(
                        this.activity.getString(R.string.blood_pressure_All1)
                    )
                    val statusSet = viewModel.statusSet
                    val statusList = statusSet.toList()
                    // With exactly one status the all entry is dropped: statuses {A} give the list
                    // [A], while {A, B} give [All, A, B].
                    if (statusList.size == 1) {
                        dataList.clear()
                    }
                    val stringList: List<String> = statusSet.map { set ->
                        this.activity.getString((set as HeartRateStatus).nameRes)
                    }
                    dataList.addAll(stringList)
                    // The dialog preselects the current filter's name, or the all label when
                    // historyData is null.
                    val currentDataStr = this.activity.getString(
                        if (this.activity.historyData != null) this.activity.historyData!!.nameRes else R.string.blood_pressure_All1
                    )
                    val dialogFragment: BaseVbBottomSheetDialogFragment<DialogCommonBottomScrollListBinding> = CommonBottomScrollListDialog(
                        ArrayList<Any>(dataList),
                        currentDataStr,
                        UiCallback(0x18, this.activity, statusList)
                    )
                    val fragmentManager = this.activity.supportFragmentManager
                    dialogFragment.showDialog(fragmentManager)
                } else {
                    return
                }

            }
            1 -> {
                val uiData = it as ViewData2
                val llStatus: LinearLayout = (this.activity.binding as ActivityHeartRateHistoryBinding).llStatus
                com.facebook.appevents.h.p(llStatus, uiData.hasData)
                // Only while no filter is set: a single status becomes the filter automatically,
                // otherwise the filter stays null (all).
                if (this.activity.historyData == null) {
                    val statusSet = uiData.statusSet
                    var singleStatus: HeartRateStatus? = null
                    val isSingle = statusSet.size == 1
                    if (isSingle) {
                        singleStatus = statusSet.iterator().next() as HeartRateStatus
                    }
                    this.activity.historyData = singleStatus
                }
                (this.activity.binding as ActivityHeartRateHistoryBinding).tvStatus
                    .setText(
                        if (this.activity.historyData != null)
                    this.activity.historyData!!.nameRes else R.string.blood_pressure_All1)

                val listData = uiData.listData
                (this.activity.listAdapter.value as HeartRateRecordAdapter)
                    .setList(listData.filterIsInstance<HeartRateListItem>())
            }
            else -> {
                val listUpdated = it as LongBox
                // lifecycleScope ties the suspend lookup to the activity's lifecycle, so it is
                // cancelled when the activity is destroyed.
                this.activity.lifecycleScope.launch {
                    val historyModel: HeartRateHistoryModel = this@HeartRateHistoryActionHandler.activity.viewModel as HeartRateHistoryModel
                    // A null box value is looked up as cid 0.
                    val cidBox = listUpdated.value ?: 0L
                    val latestHeartRate = historyModel.getLatestByCid(cidBox)
                    if (latestHeartRate != null) {
                        val currentHistoryStatus = this@HeartRateHistoryActionHandler.activity.historyData
                        // The filter is cleared only when a record exists and its bmpStatus
                        // differs from the selected status code; a missing record or a null filter
                        // leaves historyData as is before reloading.
                        if (currentHistoryStatus != null && currentHistoryStatus.code != latestHeartRate.bmpStatus) {
                            this@HeartRateHistoryActionHandler.activity.historyData = null
                        }
                    }
                    this@HeartRateHistoryActionHandler.activity.loadHistory()
                }
            }
        }
    }
}
