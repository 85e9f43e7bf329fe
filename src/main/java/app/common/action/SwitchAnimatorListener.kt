/*
 * Acts on an animation's end for several kinds of target, using `mode` to pick the action. Modes 0
 * to 5 call super first. Mode 0 then hides tvMore and mode 1 finishes a push activity. Modes 2 to
 * 5 clear the running flag on one of four spring-button types. The SmartRefreshLayout constructor
 * maps to mode 6, which starts an automatic refresh unless the animation's duration is zero.
 */
package app.common.action

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.push.BasePushActivity
import com.bp.healthtracker.databinding.ActivityNewsOriginalBinding
import com.project.baseres.widget.CardSpringButton
import com.project.baseres.widget.ConstraintSpringButton
import com.project.baseres.widget.ImageSpringButton
import com.project.baseres.widget.TextViewSpringButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The target's runtime type must match the mode, because a mismatch throws ClassCastException when
 * the animation ends.
 */
class SwitchAnimatorListener(val target: Any, val mode: Int) : AnimatorListenerAdapter() {

    /**
     * This constructor always selects mode 6, which is handled by the else branch.
     */
    constructor(layout: SmartRefreshLayout, flag: Boolean) : this(layout, 6)

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationEnd(animation)
                (target as ActivityNewsOriginalBinding).tvMore.setVisibility(View.GONE)
            }
            1 -> {
                super.onAnimationEnd(animation)
                (target as BasePushActivity<*>).finish()
            }
            // Modes 2 to 5 do the same thing on different button classes: each sets running to
            // false once its animation ends.
            2 -> {
                super.onAnimationEnd(animation)
                (target as CardSpringButton).running = false
            }
            3 -> {
                super.onAnimationEnd(animation)
                (target as ConstraintSpringButton).running = false
            }
            4 -> {
                super.onAnimationEnd(animation)
                (target as ImageSpringButton).running = false
            }
            5 -> {
                super.onAnimationEnd(animation)
                (target as TextViewSpringButton).running = false
            }
            else -> {
                // A zero-length animation returns before autoRefresh, and this branch never calls
                // super.
                if (animation.duration == 0L) {
                    return
                }
                System.currentTimeMillis()
                (target as SmartRefreshLayout).autoRefresh()
            }
        }
    }
}
