/*
 * Supplies values for a ScoreGuideThreeDialog by kind: kind 0 gives the five dot views, and any
 * other kind casts dialog.dotViews to a view list and builds one AnimatorSet per dot. The result
 * is typed Any, so callers cast it to what they expect.
 */
package app.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.bp.healthtracker.ui.dialog.ScoreGuideThreeDialog

class ScoreGuideThreeItemsSupplier(val dialog: ScoreGuideThreeDialog, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Each binding access asserts non-null, so this throws if the binding is not set
                // yet.
                mutableListOf(
                    dialog.binding!!.ivDot1,
                    dialog.binding!!.ivDot2,
                    dialog.binding!!.ivDot3,
                    dialog.binding!!.ivDot4,
                    dialog.binding!!.ivDot5,
                )

            }
            else -> {
                (dialog.dotViews as List<View>).map { dotView ->
                    AnimatorSet().apply {
                        // Scales 0 to 0.55 to 1.10 to 1.0 over 400 ms; the evenly spaced keyframes
                        // give about 133 ms per step, a brief overshoot before settling.
                        val scaleX = ObjectAnimator.ofFloat(dotView, View.SCALE_X, 0f, 0.55f, 1.10f, 1.0f).apply {
                            duration = 400
                            interpolator = LinearInterpolator()
                        }
                        val scaleY = ObjectAnimator.ofFloat(dotView, View.SCALE_Y, 0f, 0.55f, 1.10f, 1.0f).apply {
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
