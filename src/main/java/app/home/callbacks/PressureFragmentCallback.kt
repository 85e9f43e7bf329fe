/*
 * Routes blood-pressure screen clicks, events and observed values to PressureFragment, with kind
 * choosing the branch. Login, auth and blood-pressure events call reloadRecords. List values feed
 * either the bar chart or the recent-records adapter. The chart branch uses live records or cached
 * latest data, depending on whether the chart is unlocked, and sizes the y-axis from the readings.
 * The guide branch switches the empty-state guide, the add button and the chart lock overlay
 * together.
 */
package app.home.callbacks

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import app.evtevex.AdHelper
import app.analytics3.SettingsCache
import app.api.UserSession
import app.codec.AuthEvent
import app.codec.LoginResultEvent
import app.codec.BloodPressureEvent
import app.codec.LoginAction
import chart.BarEntry
import app.result.listeners.ResultDialogCallback
import cache.CacheUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PressureBean
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.fragment.home.PressureFragment
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import loading.ViewLoadingHelper
import news.PressureHelper
import app.ads.tracking.Agent
import app.util.DimensionUtils

class PressureFragmentCallback(
    val fragment: PressureFragment,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * arg is cast per kind, and a wrong type throws ClassCastException. The function returns Unit,
     * so each explicit return Unit only ends its branch.
     */
    override fun invoke(arg: Any?) {
        val fragment = fragment
        when (kind) {
            0 -> {
                val it = arg as View
                fragment.changeSimpleType(true)
                return Unit
            }
            1 -> {
                val it = arg as LoginResultEvent
                // Records reload after any logout or after a successful login; a failed login
                // leaves them as they are.
                if (it.action == LoginAction.LOGOUT || (it.action == LoginAction.LOGIN && it.success)) fragment.reloadRecords()
                return Unit
            }
            2 -> {
                val it = arg as AuthEvent
                fragment.reloadRecords()
                return Unit
            }
            3 -> {
                val it = arg as View
                fragment.changeSimpleType(false)
                return Unit
            }
            4 -> {
                val it = arg as View
                // Shows a reward ad for the Trend_Tracker_BP placement, with the outcome handled
                // by a ResultDialogCallback built for this fragment with kind 3.
                AdHelper.showReward(
                    fragment.mActivity,
                    "Trend_Tracker_BP",
                    ResultDialogCallback(fragment, 3)
                )
                return Unit
            }
            5 -> {
                val it = arg as HashMap<*, *>
                // The map's contents are ignored; the simple card is redrawn with the simple type
                // saved in SettingsCache.
                fragment.updateSimpleData(SettingsCache.pressureSimpleType)
                return Unit
            }
            6 -> {
                val it = arg as List<*>
                // The recorded data is shown unless the chart is still locked for ad users without VIP
                if (it.isNotEmpty() && !(!SettingsCache.chartWatchAdPressure && SettingsCache.isFromAdUser && !UserSession.isVipValid())) {
                    val data = fragment.viewModel.recordsLiveData.value
                    // Systolic comes from the live record at index 1 and diastolic from index 2,
                    // falling back to 160 and 10. Example: with no live records, the axis top is
                    // 160 + 30 = 190 and its bottom is max(10, 10 - 20) = 10.
                    val contract = data?.get(1)?.contract ?: 160
                    val data2 = fragment.viewModel.recordsLiveData.value
                    val diastole = data2?.get(2)?.diastole ?: 10
                    val binding = fragment.barchartBinding
                    binding.barChart.setLeftAxis(contract + 30, maxOf(10, diastole - 20), 5)
                    @Suppress("UNCHECKED_CAST")
                    fragment.barchartBinding.barChart.updateData(it as List<BarEntry>, true)
                    // With no live records, the simple card shows the label for type index 1 with
                    // the 160 systolic fallback, a fixed 80 diastolic and a fixed pulse of 95,
                    // each coloured by its PressureHelper level.
                    if (fragment.viewModel.recordsLiveData.value == null) {
                        val simple = fragment.simpleBinding
                        simple.simpleText.setText(fragment.getString(PressureViewModel.typeFromIndex(1).labelResId))
                        val contractText = contract.toString()
                        val diastoleText = 80.toString()
                        simple.contractNum.setText(contractText)
                        simple.diastoleNum.setText(diastoleText)
                        simple.contractNum.setTextColor(PressureHelper.getSystolicLevel(contract).second)
                        simple.diastoleNum.setTextColor(PressureHelper.getDiastolicLevel(80).second)
                        simple.pulseNum.setText("95")
                    }
                    return Unit
                }
                // This path runs when the list is empty or the chart is locked. The cached latest
                // data supplies the bar records, the readings for the card and axis top (upper),
                // and the axis floor (lower).
                val (records, upper, lower) = CacheUtils.getLatestPressureData()
                val binding2 = fragment.simpleBinding
                binding2.simpleText.setText(fragment.getString(PressureViewModel.typeFromIndex(1).labelResId))
                // The card numbers are filled from the cache only when there are no live records;
                // otherwise only the label is set.
                if (fragment.viewModel.recordsLiveData.value == null) {
                    val simple = fragment.simpleBinding
                    val contractText = upper.contract.toString()
                    val diastoleText = upper.diastole.toString()
                    simple.contractNum.setText(contractText)
                    simple.diastoleNum.setText(diastoleText)
                    simple.contractNum.setTextColor(PressureHelper.getSystolicLevel(upper.contract).second)
                    simple.diastoleNum.setTextColor(PressureHelper.getDiastolicLevel(upper.diastole).second)
                    val pulseText = upper.pulse.toString()
                    simple.pulseNum.setText(pulseText)
                }
                val binding = fragment.barchartBinding
                // Example: upper systolic 140 and lower diastolic 70 give an axis from max(10, 50)
                // = 50 to 170. Unlike the live path, this one passes 4 rather than 5 as the last
                // argument and animates the data in.
                binding.barChart.setLeftAxis(upper.contract + 30, maxOf(10, lower.diastole - 20), 4)
                fragment.barchartBinding.barChart.setDataAndAnimate(records, true)
                return Unit
            }
            7 -> {
                val it = arg as List<*>
                // Unchecked cast: the adapter assumes every element is a PressureBean.
                fragment.pressureAdapter.value.setList(it as List<PressureBean>)
                return Unit
            }
            8 -> {
                val it = arg as Boolean
                val binding = fragment.binding
                if (binding != null) {
                    val guide = binding.viewGuide
                    // true shows the add-record guide with its two strings joined by a newline and
                    // a pulsing Add Now button; false stops the pulse.
                    if (it) {
                        Agent.logFirebaseEvent("BP_Guid_Show")
                        guide.tvContent.setText(fragment.getString(R.string.blood_pressure_AddContent1) + "\n" + fragment.getString(R.string.blood_pressure_AddContent2))
                        guide.tvAddNow.setText(fragment.getString(R.string.blood_pressure_AddNow))
                        ViewLoadingHelper.startPulse(guide.llAddNow)
                    } else {
                        ViewLoadingHelper.stopPulse(guide.llAddNow)
                        // This check runs before the guide's visibility is set below, so
                        // BP_Home_Show is logged only when the guide was already INVISIBLE.
                        if (guide.root.getVisibility() == 4) Agent.logFirebaseEvent("BP_Home_Show")
                    }
                    // The add button is GONE while the guide shows or when the host is
                    // MainActivity, and VISIBLE otherwise.
                    binding.ivAdd.setVisibility(if (it || fragment.mActivity is MainActivity) 8 else 0)
                    guide.root.setVisibility(if (it) View.VISIBLE else View.INVISIBLE)
                    val rootView = guide.root
                    // When the guide is visible, the recent list scrolls to the top and the
                    // guide's top margin becomes the source info's height plus 12 dp.
                    if (rootView.getVisibility() == 0) {
                        binding.viewRecent.scrollToPosition(0)
                        val lp = rootView.getLayoutParams() as MarginLayoutParams
                        lp.topMargin = fragment.simpleBinding.sourceInfo.getHeight() + DimensionUtils.dpToPx(fragment, 12)
                        rootView.setLayoutParams(lp)
                    }
                    // The ad description shows only while the guide is hidden, and the lock icon
                    // is hidden while the guide shows.
                    fragment.barchartBinding.tvAdDesc.setVisibility(if (!it) 0 else 8)
                    fragment.barchartBinding.ivLock.setVisibility(if (it) 8 else 0)
                }
                return Unit
            }
            else -> {
                val it = arg as BloodPressureEvent
                fragment.reloadRecords()
                // scrollToTop is nullable, and only true scrolls the recent list to its first row;
                // null and false leave the position alone.
                if (it.scrollToTop == true) {
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.viewRecent.scrollToPosition(0)
                    }
                }
                return Unit
            }
        }
    }
}
