/*
 * Reacts to taps, reload requests, login changes and loaded chart data on the home heart rate
 * card, with one behaviour per instance chosen by argIntArg. Taps open the record list or the
 * measuring screen, or show an interstitial ad when the chart's action bar is showing. Login
 * changes and explicit requests ask the fragment to reload. The data case writes the latest
 * reading into the card and decides, from SettingsCache flags and VIP state, whether the chart
 * shows real bars, a masked chart with a watch-video action, or a placeholder with an add-record
 * action.
 */
package app.home.chart

import android.view.View
import android.view.ViewGroup
import app.evtevex.AdHelper
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.api.UserSession
import app.codec.LoginResultEvent
import app.codec.LoginAction
import dimen.dpToPx
import app.heartrate.details.HeartRateSource
import app.healthtracker.callbacks.AdEventDispatcher
import app.task.ViewData
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutMainChartHeartBinding
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordActivity
import com.bp.healthtracker.ui.fragment.home.item.ItemHeartRateChartFragment

/**
 * One callback type whose behaviour is picked by argIntArg. The type of capturedArg depends on it:
 * LoginResultEvent for 4 and ViewData for any value above 4. Other types throw ClassCastException.
 */
class HeartRateChartAction(
    private val callbackParam: ItemHeartRateChartFragment,
    private val argIntArg: Int
) : (Any) -> Unit {

    override fun invoke(capturedArg: Any) {
        when (argIntArg) {
            0 -> {
                HeartRateRecordActivity.start(callbackParam.mActivity)
            }
            1 -> {
                HeartRateActivity.startHeartRateActivity(callbackParam.mActivity,
                    HeartRateSource.Tracker)
            }
            2 -> {
                val binding = callbackParam.binding as LayoutMainChartHeartBinding?
                val mask = binding?.includeMask
                // A null binding or mask also falls to the else branch and shows the interstitial;
                // only a present mask with a hidden action bar opens the measuring screen
                // directly.
                if (mask != null && mask.llAction.visibility != View.VISIBLE) {
                    HeartRateActivity.startHeartRateActivity(callbackParam.mActivity,
                        HeartRateSource.Tracker)
                } else {
                    AdHelper.showInterstitial(
                        callbackParam.mActivity,
                        "Trend_Tracker_HR",
                        AdEventDispatcher(callbackParam, 18)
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
                // Reloads after any logout or after a successful login; a failed login leaves the
                // card as it is.
                if (action == LoginAction.LOGOUT || (action == LoginAction.LOGIN && isLoggedIn)) {
                    callbackParam.loadData()
                }
            }
            else -> {
                val data = capturedArg as ViewData
                // The text fields are updated only when a last record exists; otherwise they keep
                // whatever they showed before.
                val lastRecord = data.last

                if (lastRecord != null) {
                    (callbackParam.binding as LayoutMainChartHeartBinding?)?.tvBpm?.text =
                        "${lastRecord.bmpValue} BPM"
                    (callbackParam.binding as LayoutMainChartHeartBinding?)?.tvDate?.text =
                        DateUtils.formatMillisWith(
                            lastRecord.addTimeStamp,
                            "MM-dd"
                        )
                    (callbackParam.binding as LayoutMainChartHeartBinding?)?.tvHrv?.text =
                        "${lastRecord.hrv} ms"
                }

                val barEntries = data.barEntryList
                // Non-empty data shows the mask's action bar with the watch-video label. Whether
                // the mask itself covers the chart depends on the same three flags, which are
                // checked again below.
                if (barEntries.isNotEmpty()) {
                    // The chart stays masked until the video was watched, unless the user is not from an ad or is VIP
                    (callbackParam.binding as LayoutMainChartHeartBinding?)?.includeMask?.viewMask?.visibility =
                        if (SettingsCache.chartWatchAdHeart || !SettingsCache.isFromAdUser || UserSession.isVipValid()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    (callbackParam.binding as LayoutMainChartHeartBinding?)?.includeMask?.tvAction?.text = callbackParam.getString(
                        R.string.blood_pressure_WatchVideo)
                    (callbackParam.binding as LayoutMainChartHeartBinding?)?.includeMask?.llAction?.visibility = View.VISIBLE

                    (callbackParam.binding as LayoutMainChartHeartBinding?)?.includeMask?.llAction?.let {
                        val params = it.layoutParams as ViewGroup.MarginLayoutParams
                        // Restores the action bar to 36 dp, undoing the 1-pixel height set when
                        // there is no data.
                        params.height = callbackParam.dpToPx(36)
                        it.layoutParams = params
                    }

                    if (SettingsCache.chartWatchAdHeart || !SettingsCache.isFromAdUser || UserSession.isVipValid()) {
                        val maxDataValue = barEntries.maxOf { it.value }
                        val paddedValue = (maxDataValue * 1.1).toInt()
                        // The peak gets 10% headroom and then has its own remainder mod 3 added.
                        // For a peak of 100 this gives 110, and 110 % 3 = 2, so the axis top is
                        // 112. maxOf needs at least one entry, which the non-empty check
                        // guarantees.
                        val newMax = paddedValue + paddedValue % 3
                        (callbackParam.binding as LayoutMainChartHeartBinding?)?.viewChart?.setLeftAxis(newMax, 0, 4)
                        (callbackParam.binding as LayoutMainChartHeartBinding?)?.viewChart?.setData(
                            barEntries.toMutableList()
                        )
                    } else {
                        // Locked users see the placeholder chart under the mask instead of their
                        // data.
                        callbackParam.showPlaceholderChart()
                    }
                } else {
                    (callbackParam.binding as LayoutMainChartHeartBinding?)?.includeMask?.viewMask?.visibility =
                        View.VISIBLE
                    (callbackParam.binding as LayoutMainChartHeartBinding?)?.includeMask?.llAction?.visibility =
                        View.GONE

                    (callbackParam.binding as LayoutMainChartHeartBinding?)?.includeMask?.llAction?.let {
                        val params = it.layoutParams as ViewGroup.MarginLayoutParams
                        // With no data the action bar is collapsed to 1 pixel, not 0, and hidden,
                        // leaving only the mask and the add-record label.
                        params.height = 1
                        it.layoutParams = params
                    }

                    (callbackParam.binding as LayoutMainChartHeartBinding?)?.includeMask?.tvAction?.text = callbackParam.getString(
                        R.string.blood_pressure_AddRecord)

                    callbackParam.showPlaceholderChart()
                }
            }
        }
    }
}
