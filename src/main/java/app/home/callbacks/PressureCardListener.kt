/*
 * Opens the screen that matches the measure type chosen from the main screen's add control: adding
 * a pressure record, measuring heart rate, or entering blood glucose. Each launch uses the hosting
 * fragment's activity and passes a source value. When the listener is cleared, the add icon
 * rotates back to zero degrees.
 */
package app.home.callbacks

import app.bloodglucose.detail.BloodGlucoseSource
import app.heartrate.details.HeartRateSource
import app.pressure.AddSource
import app.ui.LoadListener
import com.bp.healthtracker.databinding.FragmentMainBinding
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.fragment.home.PressureFragment
import news.MeasureType

class PressureCardListener(
    val fragment: PressureFragment,
    val binding: FragmentMainBinding
) : LoadListener {
    override fun onResult(value: MeasureType) {
        val measuretype = value
        val fragment = this.fragment
        val type = measuretype
        // Any measure type other than these three opens nothing.
        when (type) {
            MeasureType.Pressure -> {
                val pressure = fragment
                val source = AddSource.Tracker
                AddPressureActivity.start(pressure.mActivity, source)
            }

            MeasureType.HeartRate -> {
                val heart = fragment
                val source = HeartRateSource.AddGuide
                HeartRateActivity.startHeartRateActivity(heart.mActivity, source)
            }

            MeasureType.Sugar -> {
                val bloodglucose = fragment
                val source = BloodGlucoseSource.AddGuide
                BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(
                    bloodglucose.mActivity, source
                )
            }

            else -> Unit
        }
    }

    override fun onCleared() {
        // 0 / 1f evaluates to 0f, so the icon animates back to its unrotated position.
        binding.ivAdd.animate().rotation(0 / 1f)
    }
}
