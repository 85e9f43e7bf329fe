/*
 * Makes a text view a springy button that shrinks away on press or focus. A press scales it down
 * to 0 over 150 ms, and a release or lost focus springs it back to 1 through AnimUtils. The shrink
 * sets the running flag and its end callback clears it, and a still-running shrink delays the
 * spring-back by 80 ms. While disabled, the view ignores press and focus changes.
 */
package com.project.baseres.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewPropertyAnimator

import androidx.appcompat.widget.AppCompatTextView

import com.project.baseres.util.AnimUtils

class TextViewSpringButton constructor(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {
    var running: Boolean = false
    var animationSet: AnimatorSet? = null

    private fun setTint(pressed: Boolean) {
        // Skipping here also skips the spring-back, so a view disabled in the middle of a press
        // keeps whatever scale it had.
        if (!isEnabled) {
            return
        }
        val animator: ViewPropertyAnimator = animate()
        if (pressed) {
            animator.cancel()
            // Any animator set stored in animationSet is cancelled as well before the shrink
            // starts.
            animationSet?.cancel()
            running = true
            // Unlike the other spring buttons, this shrinks to scale 0, so the spring-back grows
            // the text from nothing to full size with a bounce.
            animate().setDuration(150).scaleX(0f).scaleY(0f).setListener(object: AnimatorListenerAdapter() {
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
