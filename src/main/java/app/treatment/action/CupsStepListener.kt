/*
 * Steps the cup count in the water settings field by one: down for mode 0, up for any other mode.
 * It also reveals the save and cancel buttons so the change can be confirmed or dropped; nothing
 * is stored here.
 */
package app.treatment.action

import android.view.View
import app.common.toast.ToastUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySetWaterBinding

class CupsStepListener(
    val binding: ActivitySetWaterBinding,
    val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                binding.tvCancelCups.visibility = View.VISIBLE
                binding.tvSaveCups.visibility = View.VISIBLE
                val cupsInput = binding.etCups
                val value = if (cupsInput.text?.trim()?.isEmpty() == true) 0 else cupsInput.text.toString().toInt()
                // The decrement floors at 1. A blank field reads as 0, becomes -1 and is raised to
                // 1.
                val nextValue = Math.min(10, Math.max(value - 1, 1))
                cupsInput.setText(nextValue.toString())
            }
            else -> {
                binding.tvCancelCups.visibility = View.VISIBLE
                binding.tvSaveCups.visibility = View.VISIBLE
                val cupsInput = binding.etCups
                val value = if (cupsInput.text?.trim()?.isEmpty() == true) 0 else cupsInput.text.toString().toInt()
                val nextValue = value + 1
                // Going past 10 only shows the warning and leaves the field unchanged, so 10 stays
                // 10.
                if (nextValue > 10) {
                    ToastUtils.show(R.string.blood_pressure_WaterCup)
                } else {
                    val constrainedValue = Math.min(10, Math.max(nextValue, 1))
                    cupsInput.setText(constrainedValue.toString())
                }
            }
        }
    }
}
