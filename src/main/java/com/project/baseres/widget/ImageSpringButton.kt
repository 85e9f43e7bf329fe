/*
 * Turns an image view into a springy button. A press or gained focus shrinks it to 90% over 150
 * ms, and a release or lost focus springs it back to full size through AnimUtils. The running flag
 * is true only while the shrink plays. When it is true, the spring-back is posted 80 ms later and
 * not at once.
 */
package com.project.baseres.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewPropertyAnimator

import androidx.appcompat.widget.AppCompatImageView

import com.project.baseres.util.AnimUtils

class ImageSpringButton(context: Context, attributeSet: AttributeSet?): AppCompatImageView(context, attributeSet) {
    val pressedScale: Float = 0.9f
    var running: Boolean = false

    /**
     * Drives scale, not tint, for both the press and the focus paths.
     */
    private fun setTint(pressed: Boolean) {
        val animator: ViewPropertyAnimator = animate()
        if (pressed) {
            // Cancelling before running is set matters, because the cancelled shrink's end
            // callback can reset the flag to false.
            animator.cancel()
            running = true
            animate().setDuration(150).scaleX(pressedScale).scaleY(pressedScale).setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    running = false
                }
            }).start()
        } else {
            // Give a still-running press animation a moment before springing back
            postDelayed({
                AnimUtils.scaleAnimationBySpring(this, 1f)
            }, if (running)  80 else 0)
        }
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        setTint(pressed)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        setTint(gainFocus)
    }
}
