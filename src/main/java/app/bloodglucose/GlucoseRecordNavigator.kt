/*
 * Reacts to load events from the blood glucose record screen. When the load is cleared, it rotates
 * the add button back to zero degrees. When a measurement type is chosen, it opens the matching
 * add or detail activity from the fragment's activity, tagging each with a guide source.
 */
package app.bloodglucose

import app.bloodglucose.detail.BloodGlucoseSource
import app.heartrate.details.HeartRateSource
import app.pressure.AddSource
import app.ui.LoadListener
import com.bp.healthtracker.databinding.FragmentBloodGlucoseRecordBinding
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.fragment.bloodglucose.BloodGlucoseRecordFragment
import news.MeasureType

class GlucoseRecordNavigator(
    private val fragment: BloodGlucoseRecordFragment,
    private val binding: FragmentBloodGlucoseRecordBinding
) : LoadListener {

    override fun onCleared() {
        // animate() runs the rotation as an animation from the button's current angle instead of
        // setting it at once.
        binding.ivAdd.animate().rotation(0f)
    }

    override fun onResult(type: MeasureType) {
        // Types other than Pressure, HeartRate and Sugar fall to the else branch and open nothing.
        when (type) {
            MeasureType.Pressure -> {
                AddPressureActivity.start(
                    fragment.mActivity,
                    AddSource.AddGuide
                )
            }

            MeasureType.HeartRate -> {
                HeartRateActivity.startHeartRateActivity(
                    fragment.mActivity,
                    HeartRateSource.AddGuide
                )
            }

            MeasureType.Sugar -> {
                BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(
                    fragment.mActivity,
                    BloodGlucoseSource.GUID
                )
            }
            else -> Unit
        }
    }
}
