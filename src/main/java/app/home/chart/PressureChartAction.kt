/*
 * Handles the same kinds of events for the home blood pressure card, with one behaviour per
 * instance chosen by argIntArg. Taps open the record list, the add screen, or an interstitial ad
 * when the chart already has data. Login changes and explicit requests reload the fragment. A
 * HashMap of records fills the systolic, diastolic and date labels, and a list of bar entries
 * decides between the real chart, a masked chart with a watch-video action, or a placeholder with
 * an add-record action. Axis limits for the real chart come from records held in
 * PressureViewModel.recordsLiveData rather than from the bar entries themselves.
 */
package app.home.chart

import android.view.View
import android.view.ViewGroup
import app.evtevex.AdHelper
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.api.UserSession
import chart.BarEntry
import app.codec.LoginResultEvent
import app.codec.LoginAction
import dimen.dpToPx
import app.healthtracker.callbacks.AdEventDispatcher
import app.pressure.AddSource
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutMainChartPressureBinding
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.pressure.PressureRecordActivity
import com.bp.healthtracker.ui.fragment.home.item.ItemPressureChartFragment
import com.bp.healthtracker.ui.viewmodel.PressureViewModel

/**
 * One callback type whose behaviour is picked by argIntArg. capturedArg is LoginResultEvent for 4, a
 * HashMap for 5, and a List<BarEntry> for any other value above 4.
 */
class PressureChartAction(
    private val callbackParam: ItemPressureChartFragment,
    private val argIntArg: Int
) : (Any) -> Unit {

    override fun invoke(capturedArg: Any) {
        // Unlike the heart rate card, the data case here splits: 5 receives the latest records and
        // any higher value receives the bar entries.
        when (argIntArg) {
            0 -> {
                PressureRecordActivity.start(callbackParam.mActivity)
            }
            1 -> {
                AddPressureActivity.start(callbackParam.mActivity, AddSource.Tracker)
            }
            2 -> {
                val pressureViewModel = callbackParam.viewModel as PressureViewModel
                // Only a chart value that is a List and is empty opens the add screen; a null or
                // non-list value goes to the interstitial.
                if ((pressureViewModel.chartLiveData.value as? List<*>)?.isEmpty() == true) {
                    AddPressureActivity.start(callbackParam.mActivity, AddSource.Tracker)
                } else {
                    AdHelper.showInterstitial(
                        callbackParam.mActivity,
                        "Trend_Tracker_BP",
                        AdEventDispatcher(callbackParam, 19)
                    )
                }
            }
            3 -> {
                callbackParam.loadData()
            }
            4 -> {
                val authEvent = capturedArg as LoginResultEvent
                val action = authEvent.action
                val isLoggedIn = authEvent.success
                // Same rule as the heart rate card: reload on logout, or on login only when it
                // succeeded.
                if (action == LoginAction.LOGOUT || (action == LoginAction.LOGIN && isLoggedIn)) {
                    callbackParam.loadData()
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val latestRecords =
                    capturedArg as HashMap<Int, BloodPressureEntity>
                // Key 0 is the record shown on the card, and a missing key leaves the labels
                // unchanged. contract is shown as systolic and diastole as diastolic.
                val latestRecord = latestRecords[0]

                if (latestRecord != null) {
                    (callbackParam.binding as LayoutMainChartPressureBinding?)?.tvSystolic?.text =
                        "${latestRecord.contract} mmHg"
                    (callbackParam.binding as LayoutMainChartPressureBinding?)?.tvDiastolic?.text =
                        "${latestRecord.diastole} mmHg"
                    (callbackParam.binding as LayoutMainChartPressureBinding?)?.tvDate?.text =
                        DateUtils.formatMillisWith(
                            latestRecord.addTimeStamp,
                            "MM-dd"
                        )
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val barEntries = capturedArg as List<BarEntry>

                // Non-empty entries show the watch-video action bar at 36 dp. The mask covers the
                // chart unless the video was watched, the user did not come from an ad, or VIP is
                // valid.
                if (barEntries.isNotEmpty()) {
                    // The chart stays masked until the video was watched, unless the user is not from an ad or is VIP
                    (callbackParam.binding as LayoutMainChartPressureBinding?)?.includeMask?.viewMask?.visibility =
                        if (SettingsCache.chartWatchAdPressure || !SettingsCache.isFromAdUser || UserSession.isVipValid()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    (callbackParam.binding as LayoutMainChartPressureBinding?)?.includeMask?.tvAction?.text = callbackParam.getString(
                        R.string.blood_pressure_WatchVideo)
                    (callbackParam.binding as LayoutMainChartPressureBinding?)?.includeMask?.llAction?.visibility = View.VISIBLE

                    (callbackParam.binding as LayoutMainChartPressureBinding?)?.includeMask?.llAction?.let {
                        val params = it.layoutParams as ViewGroup.MarginLayoutParams
                        params.height = callbackParam.dpToPx(36)
                        it.layoutParams = params
                    }

                    if (SettingsCache.chartWatchAdPressure || !SettingsCache.isFromAdUser || UserSession.isVipValid()) {
                        val pressureViewModel = callbackParam.viewModel as PressureViewModel
                        // The element at 1 supplies the top of the axis and the element at 2 the
                        // bottom; when either is missing, the value falls back to 160 or 10.
                        val maxContract =
                            (pressureViewModel.recordsLiveData.value?.get(1) as BloodPressureEntity?)?.contract
                                ?: 160
                        // For example, contract 150 and diastole 70 give an axis from 180 to 50.
                        // With both defaults the top is 190, and 10 - 20 = -10 is raised to 10, so
                        // the bottom never goes under 10.
                        val minDiastole =
                            (pressureViewModel.recordsLiveData.value?.get(2) as BloodPressureEntity?)?.diastole
                                ?: 10

                        (callbackParam.binding as LayoutMainChartPressureBinding?)?.viewChart?.setLeftAxis(
                            maxContract + 30,
                            (minDiastole - 20).coerceAtLeast(10),
                            4
                        )
                        (callbackParam.binding as LayoutMainChartPressureBinding?)?.viewChart?.setData(
                            barEntries
                        )
                    } else {
                        // Locked users see the placeholder even though data exists.
                        callbackParam.showPlaceholderChart()
                    }
                } else {
                    (callbackParam.binding as LayoutMainChartPressureBinding?)?.includeMask?.viewMask?.visibility =
                        View.VISIBLE
                    (callbackParam.binding as LayoutMainChartPressureBinding?)?.includeMask?.llAction?.visibility =
                        View.GONE

                    (callbackParam.binding as LayoutMainChartPressureBinding?)?.includeMask?.llAction?.let {
                        val params = it.layoutParams as ViewGroup.MarginLayoutParams
                        // Collapsing the bar to 1 pixel and hiding it leaves the mask with the
                        // add-record label; the 36 dp branch above restores it when data arrives.
                        params.height = 1
                        it.layoutParams = params
                    }

                    (callbackParam.binding as LayoutMainChartPressureBinding?)?.includeMask?.tvAction?.text = callbackParam.getString(
                        R.string.blood_pressure_AddRecord)

                    // The placeholder is drawn in every empty case, regardless of VIP or watch
                    // state.
                    callbackParam.showPlaceholderChart()
                }
            }
        }
    }
}
