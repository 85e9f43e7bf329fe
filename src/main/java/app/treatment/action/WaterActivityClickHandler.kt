/*
 * Runs the water screen's actions chosen by clickId, with the argument's type depending on the id.
 * Id 2 logs a drink and shows the drinking dialog, and 3 sends the user to notification settings.
 * Id 4 takes a DrinkWaterEvent and refreshes progress and loaded data. Any id outside 0 to 4 takes
 * an InsightData and fills the insight panel and chart. Drinking and reloading are launched in the
 * view model's scope, so they outlive this call but not the view model.
 */
package app.treatment.action

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics3.SettingsCache
import app.ads.tracking.Agent
import app.codec.DrinkWaterEvent
import app.notification.NotificationHelper2
import app.task.DrinkWaterIncrement
import app.task.InsightData
import app.task.WaterLoadTask
import app.anim.DateUtils
import com.bp.healthtracker.ui.activity.water.WaterActivity
import com.bp.healthtracker.ui.activity.water.WaterSetActivity
import com.bp.healthtracker.ui.dialog.WaterDrinkingDialog
import kotlinx.coroutines.launch
import java.util.Date

class WaterActivityClickHandler(
    val activity: WaterActivity,
    val clickId: Int
) : (Any) -> Unit {
    override fun invoke(view: Any) {
        when (clickId) {
            0 -> activity.onBackPressed()
            1 -> com.facebook.appevents.h.o(activity, WaterSetActivity::class)
            2 -> {
                Agent.logFirebaseEvent("Sum_WaterDrinking_Click")
                // A drink is recorded only while today's count is below the target; at or above
                // it, the click only logs the event.
                if (activity.viewModel.todayCups < SettingsCache.userWaterCups) {
                    val viewModel = activity.viewModel
                    // The increment is launched and the dialog shown without waiting, so the
                    // dialog can appear before the stored count changes.
                    viewModel.viewModelScope.launch { DrinkWaterIncrement(viewModel).execute() }
                    WaterDrinkingDialog(WaterAction(activity, 0)).apply {
                        isCancelable = false
                        showDialog(this@WaterActivityClickHandler.activity.supportFragmentManager)
                    }
                }
            }
            3 -> {
                Agent.logFirebaseEvent("Sum_WaterNoticeDialoge_Open_Click")
                if (!NotificationHelper2.isNotificationEnabled(activity)) {
                    NotificationHelper2.openNotificationSettingsWithDefaults(activity)
                    // The flag is set only when the settings screen was opened because
                    // notifications were disabled.
                    activity.openNotification = true
                }
            }
            4 -> {
                // The cast throws ClassCastException if id 4 arrives with any other argument type.
                val event = view as DrinkWaterEvent
                activity.updateWaterProgress(event.cups)
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch { WaterLoadTask(viewModel).run() }
            }
            else -> {
                val data = view as InsightData
                val viewBinding = activity.binding
                viewBinding.layoutInsight.apply {
                    val highest = data.bestCups
                    if (highest != null) {
                        tvHighestCpus.text = highest.cups.toString()
                        tvHighestDate.text = DateUtils.weekdayName(Date(highest.currentDayStartTime))
                        tvHighestCpus.visibility = View.VISIBLE
                        tvHighestDate.visibility = View.VISIBLE
                    } else {
                        // With no best day, the date is hidden and the count shows 0, but the
                        // count view keeps whatever visibility it had before.
                        tvHighestDate.visibility = View.GONE
                        tvHighestCpus.text = "0"
                    }
                    val lowest = data.worstCups
                    if (lowest != null) {
                        tvLowestCups.text = lowest.cups.toString()
                        tvLowestDate.text = DateUtils.weekdayName(Date(lowest.currentDayStartTime))
                        tvLowestCups.visibility = View.VISIBLE
                        tvLowestDate.visibility = View.VISIBLE
                    } else {
                        tvLowestDate.visibility = View.GONE
                        tvLowestCups.text = "0"
                    }
                    tvAverageCups.text = data.averageCups.toString()
                    // Chart upper bound: an even number of at least 2 that covers the target and the best day
                    val globalMax = Math.max(SettingsCache.userWaterCups, 2)
                    val perMax = data.bestCups?.cups ?: 0
                    var adjustedMax = Math.max(globalMax, perMax)
                    // Example: a target of 7 and a best of 5 give 7, which rounds down to 6 and is
                    // raised to 8 below; a target of 8 stays 8.
                    adjustedMax = Math.max(adjustedMax - adjustedMax % 2, 2)
                    val individualMax = Math.max(globalMax, perMax)
                    // Rounding an odd target or best count down leaves it one short, so 2 is added
                    // to cover it again.
                    if (adjustedMax < individualMax) adjustedMax += 2
                    com.bumptech.glide.f.q("insightLiveData max $adjustedMax")
                    barChart.setLeftAxis(adjustedMax, 0, 3)
                    barChart.updateData(data.barData, false)
                }
                val todayIntake = data.todayCups
                activity.updateWaterProgress(todayIntake)
                val newTarget = SettingsCache.userWaterCups
                // The completion dialog appears only when the target changed since the last
                // insight update and today's intake already meets it, so repeated updates with the
                // same target do not show it again.
                if (activity.drinkCups != newTarget) {
                    activity.drinkCups = newTarget
                    if (todayIntake >= newTarget) {
                        activity.showTargetCompleteDialog(todayIntake)
                    }
                }
            }
        }
    }
}
