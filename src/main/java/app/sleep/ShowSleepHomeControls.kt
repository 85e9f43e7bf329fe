/*
 * Makes the settings icon and alarm row of the sleep home layout visible.
 */
package app.sleep

import android.view.View
import com.bp.healthtracker.databinding.LayoutSleepHomeBinding

fun showSleepHomeControls(binding: LayoutSleepHomeBinding) {
    binding.ivSetting.visibility = View.VISIBLE
    binding.llAlarm.visibility = View.VISIBLE
}
