/*
 * Marks one of three gender background views as selected when an animation finishes. The index
 * given at construction decides which one: 0 selects male, 1 selects female, and any other value
 * selects the third option. The index cannot change, so each target needs its own listener
 * instance.
 */
package app.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bp.healthtracker.databinding.ActivityGenderSelectVerBinding

class GenderAnimListener(
    private val binding: ActivityGenderSelectVerBinding,
    private val index: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Each branch sets all three flags, so whatever was selected before is cleared and exactly
        // one view stays selected.
        when (index) {
            1 -> {
                super.onAnimationEnd(animation)
                binding.apply {
                    ivMaleBg.isSelected = false
                    ivFemaleBg.isSelected = true
                    ivOtherBg.isSelected = false
                }
            }
            0 -> {
                super.onAnimationEnd(animation)
                binding.apply {
                    ivMaleBg.isSelected = true
                    ivFemaleBg.isSelected = false
                    ivOtherBg.isSelected = false
                }
            }
            else -> {
                super.onAnimationEnd(animation)
                binding.apply {
                    ivMaleBg.isSelected = false
                    ivFemaleBg.isSelected = false
                    ivOtherBg.isSelected = true
                }
            }
        }
    }
}
