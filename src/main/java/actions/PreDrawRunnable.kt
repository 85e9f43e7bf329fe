package actions

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import loading.ViewLoadingHelper

/**
 * Runs once before [view] is first drawn, when the sizes are known. Kind 5 is the scan line of
 * the heart-rate card: [view] sweeps down its parent and starts again at the top, and with
 * [reverse] it sweeps back up instead of restarting. The animator is kept in
 * ViewLoadingHelper.animators under the view's key, so a later run replaces it.
 */
class PreDrawRunnable(
    private val view: View,
    private val fragment: Fragment,
    private val binding: ViewBinding,
    private val kind: Int,
    private val reverse: Boolean
) : Runnable {
    override fun run() {
        if (kind != 5 || !fragment.isAdded) return
        val parent = view.parent as? View ?: return
        val distance = (parent.height - view.height).toFloat()
        if (distance <= 0f) return
        val key = view.id.toString() + "1"
        ViewLoadingHelper.animators[key]?.cancel()
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, distance).apply {
            duration = 2000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = if (reverse) ValueAnimator.REVERSE else ValueAnimator.RESTART
        }
        ViewLoadingHelper.animators[key] = android.animation.AnimatorSet().apply {
            play(animator)
            start()
        }
    }
}
