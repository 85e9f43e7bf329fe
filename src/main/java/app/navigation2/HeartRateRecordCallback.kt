/*
 * Routes the heart rate record fragment's callbacks through one function type. The caseIndex fixed
 * at construction picks the branch, and arg is cast to that branch's type. Several branches end in
 * the fragment's loadData: an auth event, a record lookup by id, a logout, or a successful login.
 * Case 5 takes the loaded ViewData and drives the add guide, status label, top value, bar chart
 * and list. The fragment's dateRange is shared state: case 5 fills it when it is null, case 6
 * clears it when a record's status differs, and case 2 reads it for the dialog label.
 */
package app.navigation2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ads.tracking.Agent
import app.evtevex.AdHelper
import app.codec.AuthEvent
import app.codec.LoginResultEvent
import app.codec.LongBox
import app.result.listeners.ResultDialogCallback
import app.sleep.UiCallback
import app.task.ViewData
import app.analytics3.SettingsCache
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.dialog.CommonBottomScrollListDialog
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateRecordFragment
import com.bumptech.glide.f
import kotlinx.coroutines.launch
import loading.ViewLoadingHelper
import app.util.DimensionUtils

/**
 * Dispatches heart rate record callbacks by caseIndex. arg must have the type cast in the selected
 * case.
 */
class HeartRateRecordCallback(private val fragment: HeartRateRecordFragment, private val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when(caseIndex){
            0 -> (arg as View).let {
                with(fragment) {
                    // ResultDialogCallback with index 2 is handed to the reward ad, so the reward
                    // result is handled by that callback, not here.
                    AdHelper.showReward(mActivity, "Trend_Tracker_HR", ResultDialogCallback(fragment, 2))
                }
            }
            1 -> (arg as AuthEvent).let {
                with(fragment) {

                    loadData()
                }
            }
            2 -> (arg as View).let {
                with(fragment) {
                    // Nothing happens when no records have been loaded yet.
                    viewModel.recordsLiveData.value?.let {

                        // The list starts with the All label, so when there are several statuses
                        // item 0 is All and item i+1 is status i.
                        val map = arrayListOf(getString(R.string.blood_pressure_All1))
                        val mutableStatus = it.statusSet.toMutableList()
                        // With exactly one status the list holds only that status name, so its
                        // index matches mutableStatus directly.
                        if (mutableStatus.size == 1) {//一种状态  不显示 All选项
                            map.clear()
                        }
                        map.addAll(it.statusSet.map { status -> getString(status.nameRes) })

                        // The label passed to the dialog is the current dateRange name, or All
                        // when no filter is set.
                        val textAll = getString(
                            dateRange?.nameRes ?: R.string.blood_pressure_All1)

                        val bundle = CommonBottomScrollListDialog(ArrayList<Any>(map), textAll, UiCallback(18, fragment, mutableStatus))
                        bundle.showDialog(parentFragmentManager)
                        Agent.logFirebaseEvent("HR_ListPage_State_Show")
                    }
                }
            }
            3 -> (arg as View).let {
                with(fragment) {
                    // switchDataType receives true for this button and false for the next one.
                    switchDataType(true)

                }
            }
            4 -> (arg as View).let {
                with(fragment) {
                    switchDataType(false)

                }
            }
            5 -> (arg as ViewData).let {
                with(fragment) {
                    val hasData = arg.hasData
                    binding?.let {
                        with(it.layoutAddGuide) {
                            if (hasData) {
                                ViewLoadingHelper.stopPulse(llAddNow)
                                // Visibility is read before it is reassigned below, so the show
                                // event is logged only when the guide was already INVISIBLE on
                                // entry.
                                if (root.visibility==View.INVISIBLE){
                                    Agent.logFirebaseEvent("HR_ListPage_Show")
                                }
                            } else {
                                tvContent.text = "${getString(R.string.blood_pressure_AddContent1)}\n${getString(R.string.blood_pressure_AddContent2)}"
                                val addNow = getString(R.string.blood_pressure_AddNow).toString()
                                tvAddNow.text = addNow
                                ViewLoadingHelper.startPulse(llAddNow)
                                Agent.logFirebaseEvent("HR_ListPage_Empty_Show")
                            }
                            // The add icon shows only when records exist and the host activity is
                            // not MainActivity.
                            it.ivAdd.visibility =
                                if (hasData && mActivity !is MainActivity) View.VISIBLE else View.GONE
                            // The guide is visible exactly when there is no data; with data it
                            // becomes INVISIBLE, which the visibility check above relies on next
                            // time.
                            root.visibility = if (!hasData) View.VISIBLE else View.INVISIBLE

                            // While the guide shows, the list is scrolled to the top, and the
                            // guide's top margin is set to the status row height plus 12 dp.
                            if (root.visibility == View.VISIBLE) {
                                it.recordList.scrollToPosition(0)
                                val marginParams = root.layoutParams as ViewGroup.MarginLayoutParams
                                val statusBarHeight = statusBinding.llStatus.height
                                val btnTopMargin = DimensionUtils.dpToPx(fragment, 12)
                                marginParams.topMargin = statusBarHeight + btnTopMargin
                                root.layoutParams = marginParams
                            }

                        }
                        barchartBinding.tvAdDesc.visibility = if (hasData) View.VISIBLE else View.GONE
                        barchartBinding.ivLock.visibility = if (hasData) View.VISIBLE else View.GONE
                    }
                    // dateRange is inferred only when no filter is set: a single status becomes
                    // the filter, and several leave it null so the All label shows.
                    if (dateRange == null) {
                        val statusSet = arg.statusSet
                        dateRange = if (statusSet.size == 1) statusSet.first() else null
                    }
                    statusBinding.tvStatus.setText(dateRange?.nameRes ?: R.string.blood_pressure_All1)

                    // The top value is shown only for the data type matching the choice saved in
                    // SettingsCache; with no match it is left as is.
                    dataTypes.find {
                        it.type == SettingsCache.lastShowHeartRateRecordDataType
                    }?.let {
                        showTopValue(it)
                    }

                    val barEntryList = arg.barEntryList
                    // An empty bar list leaves the chart, axis and list adapter unchanged.
                    if (barEntryList.isNotEmpty()) {
                        // Worked example: a largest bar of 100 gives 110, and 110 % 4 + 110 = 112
                        // is passed as the first axis argument.
                        val maxV = (barEntryList.maxOf { it.value } * 1.1).toInt()
                        f.q("barEntryList ${barEntryList.size}")
                        barchartBinding.barChart.setLeftAxis(maxV % 4 + maxV, 0, 5)
                        barchartBinding.barChart.setDataAndAnimate(barEntryList, true)
                        adapter.setList(arg.bottomListData)

                    }
                }
            }


            6 -> (arg as LongBox).let {
                with(fragment) {

                    lifecycleScope.launch {
                        // A null boxed value is looked up as 0L.
                        val entity = viewModel.queryHeartRateByCid(it.value ?: 0L)

                        // A found record whose status differs from the current filter clears the
                        // filter; loadData runs whether or not the record exists.
                        if (entity != null){
                            dateRange?.let {
                                if (it.status != entity.bmpStatus) {
                                    dateRange = null
                                }
                            }
                        }
                        loadData()
                    }

                }
            }
            else -> (arg as LoginResultEvent).let {
                with(fragment) {
                    when (arg.action) {
                        // Logout always reloads, login reloads only on success, and any other
                        // action is ignored.
                        app.codec.LoginAction.LOGOUT -> {
                            loadData()
                        }
                        app.codec.LoginAction.LOGIN -> {
                            if (arg.success) loadData()
                        }
                        else -> {}
                    }
                }
            }

        }


    }
}
