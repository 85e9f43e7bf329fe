/*
 * Animator listener that, on every frame, divides the selector view's translationX by
 * slideDistance. It passes that fraction with the t6 and c6 colors to h.c and sets the result as
 * the selector's background. The two modes differ only in whether the fraction is made positive
 * first.
 */
package app.splash

import android.animation.ValueAnimator
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityGenderSelectBinding
import com.bp.healthtracker.ui.activity.GenderSelectActivity
import com.bumptech.glide.f
import com.facebook.appevents.h
import kotlin.math.abs

/**
 * Animator listeners that blend the switch background between the t6
 * and c6 colors while the switch view slides.
 */
internal class GenderSelectColorUpdater(
    private val binding: ActivityGenderSelectBinding,
    private val slideDistance: Float,
    private val activity: GenderSelectActivity,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                // abs turns a leftward slide into a positive fraction: translationX -60 with
                // slideDistance 120 gives 0.5. A slideDistance of 0 yields Infinity or NaN from
                // the float division rather than an exception.
                val fraction = abs(binding.viewSelector.translationX / slideDistance)
                f.q("switch pro:$fraction")
                // Reads from binding but writes through activity.binding.
                activity.binding.viewSelector.setBackgroundColor(
                    h.c(
                        fraction,
                        activity.resources.getColor(R.color.t6),
                        activity.resources.getColor(R.color.c6),
                    )
                )
            }
            else -> {
                val circle = binding.viewSelector
                f.q("switch pro:${circle.translationX / slideDistance}")
                // Without abs the sign is kept, so translationX -60 with slideDistance 120 passes
                // -0.5, while +60 passes 0.5.
                val color = h.c(
                    circle.translationX / slideDistance,
                    activity.resources.getColor(R.color.t6),
                    activity.resources.getColor(R.color.c6),
                )
                activity.binding.viewSelector.setBackgroundColor(color)
            }
        }
    }
}
