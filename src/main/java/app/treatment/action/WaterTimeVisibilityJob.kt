/*
 * Shows or hides the water time section; hiding uses GONE, so the section frees its space.
 */
package app.treatment.action

import android.view.View
import com.bp.healthtracker.databinding.ActivitySetWaterBinding

fun waterTimeVisibilityJob(
    binding: ActivitySetWaterBinding,
    isVisible: Boolean
) {
    binding.llWaterTime.visibility = if (isVisible) View.VISIBLE else View.GONE
}
