/*
 * Turns a chosen measurement type into a launch of the matching add or record screen, always
 * started from the main activity, and resets the add button's rotation when the choice is cleared.
 */
package app.dispatch

import app.pressure.AddSource
import app.bloodglucose.detail.BloodGlucoseSource
import app.heartrate.details.HeartRateSource
import news.MeasureType
import com.bp.healthtracker.databinding.ActivityMainBinding
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import app.ui.LoadListener

class AddMenuListener(
    val activity: MainActivity,
    val binding: ActivityMainBinding,
) : LoadListener {
    override fun onResult(type: MeasureType) {
        // Only pressure, heart rate and sugar open a screen; any other type does nothing.
        when (type) {
            MeasureType.Pressure -> AddPressureActivity.start(activity, AddSource.AddGuide)
            MeasureType.HeartRate -> HeartRateActivity.startHeartRateActivity(activity, HeartRateSource.AddGuide)
            MeasureType.Sugar -> BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(
                activity,
                BloodGlucoseSource.MAIN,
            )

            else -> Unit
        }
    }

    /**
     * Animates the add icon back to 0 degrees of rotation.
     */
    override fun onCleared() {
        binding.ivAdd.animate().rotation(0.0f)
    }
}
