/*
 * When an animation ends, highlights one of two sugar unit options and clears the other. It sets
 * the selected state on both the title and the value view of each option. Index 0 selects the
 * first unit, and any other index selects the second.
 */
package app.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bp.healthtracker.databinding.ActivitySugarUnitSelectBinding

class SugarUnitAnimListener(
    private val binding: ActivitySugarUnitSelectBinding,
    private val index: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Both branches change all four flags, so exactly one unit's title and value remain
        // selected after the animation.
        when (index) {
            0 -> {
                super.onAnimationEnd(animation)
                binding.apply {
                    unitOneTitle.isSelected = true
                    unitOneValue.isSelected = true
                    unitTwoTitle.isSelected = false
                    unitTwoValue.isSelected = false
                }
            }
            else -> {
                super.onAnimationEnd(animation)
                binding.apply {
                    unitOneTitle.isSelected = false
                    unitOneValue.isSelected = false
                    unitTwoTitle.isSelected = true
                    unitTwoValue.isSelected = true
                }
            }
        }
    }
}
