package app.result.listeners

import android.view.View
import adcallback.RewardCallback
import app.analytics3.SettingsCache
import com.bp.healthtracker.ui.fragment.bloodglucose.BloodGlucoseRecordFragment
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateRecordFragment
import com.bp.healthtracker.ui.fragment.home.PressureFragment

/**
 * Unlocks a record list's trend chart once its rewarded ad was watched to the end: kind 1 is
 * blood glucose, 2 heart rate and 3 blood pressure. The mask goes away and the records reload
 * without sample data.
 */
class ResultDialogCallback(private val fragment: Any, private val kind: Int) : RewardCallback() {

    override fun onRewardClose(isRewarded: Boolean, rewardAmount: Double) {
        if (!isRewarded) return
        when (kind) {
            1 -> {
                SettingsCache.setChartWatchAdSugar()
                val target = fragment as BloodGlucoseRecordFragment
                target.barchartBinding.groupMask.visibility = View.GONE
                target.loadRecords()
            }
            2 -> {
                SettingsCache.setChartWatchAdHeart()
                val target = fragment as HeartRateRecordFragment
                target.barchartBinding.groupMask.visibility = View.GONE
                target.loadData()
            }
            else -> {
                SettingsCache.setChartWatchAdPressure()
                val target = fragment as PressureFragment
                target.barchartBinding.groupMask.visibility = View.GONE
                target.reloadRecords()
            }
        }
    }
}
