/*
 * Ends an animation on one of two view types, chosen by kind: kind 0 hides a MeasureAddView and
 * marks it as not shown, and any other kind stops a B1SpringButton's running state.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.healthtracker.ui.view.MeasureAddView
import com.bp.healthtracker.ui.widget.B1SpringButton

class AnimationEndListener(
    val target: ConstraintLayout,
    val kind: Int,
) : AnimatorListenerAdapter() {
    /**
     * Both end overloads run the same steps, so the cleanup happens whichever one the animator
     * calls; the cast throws if target is not the type that kind expects.
     */
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        when (kind) {
            0 -> {
                super.onAnimationEnd(animation)
                val target1 = target as MeasureAddView
                target1.visibility = View.GONE
                // Clearing shown along with setting GONE keeps the view's flag in step with its
                // visibility.
                target1.shown = false
            }

            else -> {
                super.onAnimationEnd(animation)
                val target1 = target as B1SpringButton
                target1.setRunning(false)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                super.onAnimationEnd(animation)
                val target1 = target as MeasureAddView
                target1.visibility = View.GONE
                target1.shown = false
            }

            else -> {
                super.onAnimationEnd(animation)
                val target1 = target as B1SpringButton
                target1.setRunning(false)
            }
        }
    }
}
