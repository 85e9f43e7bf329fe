/*
 * Runs one follow-up action when an animation ends, and the mode picks which one. The target and
 * payload are cast to the types each mode needs, so the caller must pair them with the matching
 * mode or the cast throws. Both end callbacks do the same work.
 */
package app.push

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.KeyEvent
import android.widget.FrameLayout
import com.bp.healthtracker.ui.widget.B1SpringButton

// mode 0 finishes a BasePushLockActivity and runs the optional callback;
// any other mode hides and shifts a frame, then restarts a B1SpringButton
class AnimEndListener(
    val target: KeyEvent.Callback,
    val payload: Any?,
    val mode: Int
) : AnimatorListenerAdapter() {
    /**
     * This overload repeats the work itself instead of calling the one-argument override, so a
     * single end event runs the action once.
     */
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        when (mode) {
            0 -> {
                super.onAnimationEnd(animation)
                (target as BasePushLockActivity<*>).finish()
                (payload as (() -> Unit)?)?.invoke()
            }
            else -> {
                super.onAnimationEnd(animation)
                (target as FrameLayout).apply {
                    alpha = 0f
                    // The frame is made invisible and its translationX becomes the negated result
                    // of e.e for the button with 25. The button's own animation then starts.
                    translationX = com.bumptech.glide.e.e(payload as B1SpringButton, 25) * -1.0f
                }
                (payload as B1SpringButton).startAnim()
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationEnd(animation)
                (target as BasePushLockActivity<*>).finish()
                (payload as (() -> Unit)?)?.invoke()
            }
            else -> {
                super.onAnimationEnd(animation)
                (target as FrameLayout).apply {
                    alpha = 0f
                    translationX = com.bumptech.glide.e.e(payload as B1SpringButton, 25) * -1.0f
                }
                (payload as B1SpringButton).startAnim()
            }
        }
    }
}
