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
        // Animates the arrow back to its resting angle of 0 degrees.
        binding.ivArrow.animate().rotation(0f)
    }

    override fun onResult(type: MeasureType) {
        when (type) {
            // None and the combined pressure-and-sugar type open no screen.
            MeasureType.None -> Unit
            MeasureType.BLOOD_PRESSURE_BLOOD_SUGAR -> Unit
            MeasureType.BLOOD_PRESSURE -> {
                // Every launch tags its source as the add guide, so the target screen can tell it
                // was opened from here.
                AddPressureActivity.start(
                    fragment.hostActivity,
                    AddSource.AddGuide
                )
            }

            MeasureType.BLOOD_GRADE_SEM -> {
                HeartRateActivity.startHeartRateActivity(
                    fragment.hostActivity,
                    HeartRateSource.AddGuide
                )
            }

            // Blood glucose uses the GUID source constant rather than AddGuide.
            MeasureType.BLOOD_SUGAR -> {
                BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivity(
                    fragment.hostActivity,
                    BloodGlucoseSource.GUID
                )
            }
        }
    }
}
