/*
 * Handles the save or cancel action for the daily cup target on the water settings screen, chosen
 * by mode. A nonzero mode parses the text field, warns when it exceeds 10, clamps it into 1..10,
 * stores it and copies the stored value into the activity. Mode 0 drops the edit by writing the
 * activity's current value back into the field and storage. Both paths hide the save and cancel
 * buttons, clear focus and close the soft keyboard.
 */
package app.treatment.action

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.common.toast.ToastUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySetWaterBinding
import com.bp.healthtracker.ui.activity.water.WaterSetActivity
import app.analytics3.SettingsCache

class CupsSaveListener(
    val binding: ActivitySetWaterBinding,
    val activity: WaterSetActivity,
    val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (mode != 0) {
            binding.tvCancelCups.visibility = View.GONE
            binding.tvSaveCups.visibility = View.GONE
            val cupsInput = binding.etCups
            val currentValues = cupsInput.text
            // A blank field counts as 0, so saving an empty field stores 1 after the clamp below.
            val inputVal = if (currentValues?.trim()?.isEmpty() == true) 0 else currentValues.toString().toInt()
            if (inputVal > 10) {
                ToastUtils.show(R.string.blood_pressure_WaterCup)
            }
            // Example: 15 shows the toast and is saved as 10, while 0 is saved as 1.
            val clamped = Math.min(10, Math.max(inputVal, 1))
            SettingsCache.setUserWaterCups(clamped)
            cupsInput.setText(clamped.toString())
            cupsInput.clearFocus()
            // The keyboard is hidden only if some view still has focus and the input method
            // service reports active.
            val focusedView = activity.getCurrentFocus()
            if (focusedView != null) {
                val viewContext = focusedView.context
                if (viewContext != null) {
                    val inputManager = viewContext.getSystemService("input_method") as InputMethodManager
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    }
                }
            }
            activity.cups = SettingsCache.userWaterCups
        } else {
            binding.tvCancelCups.visibility = View.GONE
            binding.tvSaveCups.visibility = View.GONE
            val cupsText = activity.cups.toString()
            val cupsInput = binding.etCups
            cupsInput.setText(cupsText)
            SettingsCache.setUserWaterCups(activity.cups)
            cupsInput.clearFocus()
            val focusedView = activity.getCurrentFocus()
            if (focusedView != null) {
                val viewContext = focusedView.context
                if (viewContext != null) {
                    val inputManager = viewContext.getSystemService("input_method") as InputMethodManager
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    }
                }
            }
        }
    }
}
