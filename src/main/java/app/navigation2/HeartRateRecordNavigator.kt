/*
 * Reacts to the heart-rate record list's add menu: a picked measurement opens its entry screen
 * from the fragment's host activity, each with its own source constant, and closing the menu turns
 * the add icon back.
 */
package app.navigation2

import app.bloodglucose.detail.BloodGlucoseSource
import app.heartrate.details.HeartRateSource
import app.pressure.AddSource
import app.ui.LoadListener
import com.bp.healthtracker.databinding.FragmentHeartRateRecordBinding
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateRecordFragment
import news.MeasureType

/**
 * Opens the screen for the kind picked in the heart-rate list's add menu, and turns the add
 * button back when the menu closes.
 */
class HeartRateRecordNavigator(
    private val fragment: HeartRateRecordFragment,
    private val binding: FragmentHeartRateRecordBinding
) : LoadListener {

    /**
     * Animates back to 0 degrees rather than jumping, so the icon turns back from whatever angle
     * it was opened at.
     */
    override fun onCleared() {
        binding.ivAdd.animate().rotation(0f)
    }

    override fun onResult(type: MeasureType) {
        // Only the pressure, heart-rate and sugar kinds are handled; any other picked type does
        // nothing.
        when (type) {
            MeasureType.Pressure -> AddPressureActivity.start(fragment.mActivity, AddSource.AddGuide)
            MeasureType.HeartRate -> HeartRateActivity.startHeartRateActivity(
                fragment.mActivity,
                HeartRateSource.AddGuide
            )
            MeasureType.Sugar -> BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(
                fragment.mActivity,
                BloodGlucoseSource.GUID
            )
            else -> Unit
        }
    }
}
