/*
 * Turns one event or click into one action on the glucose record fragment, chosen by the kind
 * fixed at construction. Kind 0 takes a BloodGlucoseViewData and draws the empty-state guide,
 * status label, bar chart, summary and list from it. Kinds 1 to 3 reload records after a glucose,
 * login or auth event. Kind 4 shows a rewarded ad, kind 5 opens the status filter dialog, and the
 * other kinds call switchTimeRange. Kinds 0 and 5 both read fragment.filterState, and kind 0 may
 * set it.
 */
package app.bloodglucose

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.codec.BloodGlucoseEvent
import app.codec.AuthEvent
import app.codec.LoginResultEvent
import app.codec.LoginAction
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.dialog.CommonBottomScrollListDialog
import com.bp.healthtracker.ui.fragment.bloodglucose.BloodGlucoseRecordFragment
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel
import app.api.UserSession
import app.task.BloodGlucoseViewData
import app.ads.tracking.Agent
import app.evtevex.AdHelper
import app.analytics3.SettingsCache
import app.result.listeners.ResultDialogCallback
import app.sleep.UiCallback
import news.BloodGlucoseMealType
import news.GlucoseHelper
import news.GlucoseUnit
import chart.ChartDataProvider
import app.util.DimensionUtils
import loading.ViewLoadingHelper

class BloodGlucoseRecordHandler(
    private val fragment: BloodGlucoseRecordFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Each branch casts it to the type its kind expects, so giving a handler the wrong kind of
     * argument throws ClassCastException; kinds 4 and above never read it.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val data = it as BloodGlucoseViewData
                // When binding is null the guide and visibility block is skipped, but the filter,
                // chart and list steps below still run.
                fragment.binding?.let { binding ->
                    val guideBinding = binding.addGuide
                    if (data.hasData) {
                        ViewLoadingHelper.stopPulse(guideBinding.llAddNow)
                        // This runs before the guide's visibility is reset below, so it sees the
                        // state left by the previous render.
                        if (guideBinding.root.visibility == View.INVISIBLE) {
                            Agent.logFirebaseEvent("BS_Home_Show")
                        }
                    } else {
                        Agent.logFirebaseEvent("BS_Guid_Show")
                        guideBinding.tvContent.setText(
                            fragment.getString(R.string.blood_pressure_AddContent1) + "\n" + fragment.getString(R.string.blood_pressure_AddContent2),
                        )
                        guideBinding.tvAddNow.setText(fragment.getString(R.string.blood_pressure_AddNow))
                        ViewLoadingHelper.startPulse(guideBinding.llAddNow)
                    }
                    // The add button shows only when data exists and the host activity is not
                    // MainActivity.
                    binding.ivAdd.visibility = if (data.hasData && fragment.requireActivity() !is MainActivity) View.VISIBLE else View.GONE
                    guideBinding.root.visibility = if (data.hasData) View.INVISIBLE else View.VISIBLE
                    val rootView = guideBinding.root
                    // A visible guide scrolls the list to the top and sits below the status area,
                    // e.g. a 100 px status row plus 12 dp of margin.
                    if (rootView.visibility == View.VISIBLE) {
                        binding.recordList.scrollToPosition(0)
                        val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = fragment.statusBinding.llStatus.height + DimensionUtils.dpToPx(fragment, 12)
                        rootView.layoutParams = layoutParams
                    }
                    fragment.barchartBinding.tvAdDesc.visibility = if (data.hasData) View.VISIBLE else View.GONE
                    fragment.barchartBinding.ivLock.visibility = if (data.hasData) View.VISIBLE else View.GONE
                }
                // The filter is chosen only while it is still null: exactly one distinct status
                // preselects it; otherwise it stays null and the label reads All.
                if (fragment.filterState == null) {
                    fragment.filterState = if (data.statusSet.size == 1) data.statusSet.first() else null
                }
                fragment.statusBinding.tvStatus.setText(fragment.filterState?.nameRes ?: R.string.blood_pressure_All1)
                // Restores the saved time range; with no matching type the stats step is skipped.
                val selectedType = fragment.timeRangeTypes.firstOrNull { it.value == SettingsCache.lastShowBloodGlucoseRecordDataType }
                if (selectedType != null) {
                    fragment.showTimeRangeStats(selectedType)
                }
                // While the trend is locked the chart shows sample data
                val handlerAd =
                    !SettingsCache.chartWatchAdSugar &&
                        SettingsCache.isFromAdUser &&
                        !UserSession.isVipValid()
                // Locked trend: sample data fills the chart and the list is set, then the early
                // return skips the real axis, chart and summary.
                if (handlerAd) {
                    val random = ChartDataProvider.sampleData()
                    val randomMax =
                        random.second
                            .toInt()
                    // Axis top is randomMax plus randomMax % 3, e.g. 100 gives 101.
                    fragment.barchartBinding.barChart.setLeftAxis(
                        randomMax % 3 + randomMax,
                        0,
                        4,
                    )
                    fragment.barchartBinding.barChart.updateData(
                        random.first,
                        true,
                    )
                    fragment.adapter.setList(data.bottomListData)
                    return
                }
                val barEntryList = data.barEntryList
                // Precondition: barEntryList must be non-empty, because maxOf throws on an empty
                // list. Example: a highest bar of 8.0 gives (8.8).toInt() = 8, and a recorded max
                // of 8 or more raises it to 9.
                var maxValue = (barEntryList.maxOf { it.value } * 1.1).toInt()
                if ((data.max?.bloodGlucoseValue ?: 0f) >= maxValue) {
                    maxValue++
                }
                // With maxValue 9 the axis top is 9 % 4 + 9 = 10.
                fragment.barchartBinding.barChart.setLeftAxis(
                    maxValue % 4 + maxValue,
                    0,
                    5,
                )
                fragment.barchartBinding.barChart.setDataAndAnimate(
                    barEntryList,
                    true,
                )
                // With no highest reading, the summary shows 60 converted from MMOL_L. Its colour
                // comes from classify.
                if (data.max?.bloodGlucoseValue == null) {
                    val (value, unit) =
                        GlucoseHelper.convertValue(
                            60f,
                            GlucoseUnit.MMOL_L,
                        )
                    fragment.simpleBinding.tvSugarSimpleData.text = "$value"
                    fragment.simpleBinding.tvSugarSimpleUnit.setText(unit.label)
                    val style =
                        GlucoseHelper
                            .classify(
                                BloodGlucoseMealType.AFTER_MEAL_1,
                                60f,
                            ).result
                    fragment.simpleBinding.tvSugarSimpleData.setTextColor(
                        style.color,
                    )
                }
                // Only the real-data path reaches this line; the sample path sets the list before
                // returning.
                fragment.adapter.setList(data.bottomListData)
            }

            1 -> {
                val event = it as BloodGlucoseEvent
                // Kind 1 runs loadRecords in a lifecycleScope coroutine, which is dropped if the
                // fragment's lifecycle ends first; kinds 2 and 3 call it directly.
                fragment.lifecycleScope.launch {
                    fragment.loadRecords()
                }
            }

            2 -> {
                val event = it as LoginResultEvent
                when {
                    // Reloads on a logout or a successful login; failed logins and other actions
                    // do nothing.
                    event.action == LoginAction.LOGOUT || (event.action == LoginAction.LOGIN && event.success) ->
                        fragment.loadRecords()
                }
            }

            3 -> {
                // Any AuthEvent triggers a reload; the cast only checks the type.
                it as AuthEvent
                fragment.loadRecords()
            }

            4 -> {
                // The ad result goes to ResultDialogCallback kind 1; the cast throws if the host
                // is not an AppCompatActivity.
                AdHelper.showReward(
                    fragment.requireActivity() as AppCompatActivity,
                    "Trend_Tracker_BS",
                    ResultDialogCallback(fragment, 1),
                )
            }

            5 -> {
                // Returns without showing the dialog until the view model holds records data.
                val data = (fragment.viewModel as BloodGlucoseRecordModel).recordsData.value ?: return
                val names = arrayListOf(fragment.getString(R.string.blood_pressure_All1))
                val status = data.statusSet.toList()
                // With several statuses, names has All first and one more entry than status: {A,
                // B} gives [All, A, B]. With exactly one status, All is removed and both lists
                // line up. An empty set leaves only [All].
                if (status.size == 1) names.clear()
                names.addAll(
                    data.statusSet.map { fragment.getString(it.nameRes) },
                )
                // The preselected label is the current filter's name, or All while the filter is
                // null.
                CommonBottomScrollListDialog(
                    ArrayList<Any>(names),
                    fragment.getString(fragment.filterState?.nameRes ?: R.string.blood_pressure_All1),
                    UiCallback(17, fragment, status),
                ).showDialog(fragment.parentFragmentManager)
                Agent.logFirebaseEvent("BS_Home_State_Show")
            }

            6 -> {
                fragment.switchTimeRange(true)
            }

            else -> {
                fragment.switchTimeRange(false)
            }
        }
    }
}
