/*
 * Receives value changes from an AddPressureActivity picker and writes them to the activity's
 * entity: kind 0 sets contract, kind 1 sets diastole and any other kind sets pulse. Every change
 * hides the hand hint and calls SettingsCache.resetPressureEditGuide. With a null entity the value
 * is dropped, but those steps still run.
 */
package app.pressure

import android.view.View
import com.bp.healthtracker.databinding.ActivityAddPressureBinding
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import app.analytics3.SettingsCache
import app.medication.ProgressListener

class PressureValueListener(
    private val activity: com.bp.healthtracker.ui.activity.pressure.AddPressureActivity,
    private val binding: com.bp.healthtracker.databinding.ActivityAddPressureBinding,
    private val kind: Int
) : ProgressListener {

    override fun onValueChanged(value: Int) {
        when (kind) {
            0 -> {
                activity.entity?.contract = value
                activity.bindEntityToViews()
                binding.ivHand.visibility = View.GONE
                SettingsCache.resetPressureEditGuide()
            }

            1 -> {
                activity.entity?.diastole = value
                activity.bindEntityToViews()
                binding.ivHand.visibility = View.GONE
                SettingsCache.resetPressureEditGuide()
            }

            else -> {
                // Unlike the other two kinds, a pulse change does not call bindEntityToViews.
                activity.entity?.pulse = value
                binding.ivHand.visibility = View.GONE
                SettingsCache.resetPressureEditGuide()
            }
        }
    }
}
