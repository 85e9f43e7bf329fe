/*
 * Supplies values for a ScoreGuideSecondDialog by kind: kind 0 gives the five star views, and any
 * other kind turns dialog.starViews into one AnimatorSet per view. The result is typed Any, so
 * callers cast it.
 */
package app.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.bp.healthtracker.ui.dialog.ScoreGuideSecondDialog

class ScoreGuideSecondItemsSupplier(val dialog: ScoreGuideSecondDialog, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Each binding access asserts non-null, so this throws if the binding is not set
                // yet.
                mutableListOf(
                    dialog.binding!!.ivStar1,
                    dialog.binding!!.ivStar2,
                    dialog.binding!!.ivStar3,
                    dialog.binding!!.ivStar4,
                    dialog.binding!!.ivStar5,
                )

            }
            else -> {
                dialog.starViews.map { starView ->

                    AnimatorSet().apply {
                        // Scales 0 to 0.55 to 1.10 to 1.0 over 400 ms; the evenly spaced keyframes
                        // give about 133 ms per step, a brief overshoot before settling.
                        val scaleX = ObjectAnimator.ofFloat(starView, View.SCALE_X, 0f, 0.55f, 1.10f, 1.0f).apply {
                            duration = 400
                            interpolator = LinearInterpolator()
                        }
                        val scaleY = ObjectAnimator.ofFloat(starView, View.SCALE_Y, 0f, 0.55f, 1.10f, 1.0f).apply {
                            duration = 400
                            interpolator = LinearInterpolator()
                        }
                        playTogether(scaleX, scaleY)
                    }
                }
            }
        }
    }
}
