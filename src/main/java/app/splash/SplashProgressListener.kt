/*
 * Forwards splash progress animation values to the activity. Each update reports the value as a
 * countdown tick, stores it in the shared state holder and posts the activity's adController to
 * the root view.
 */
package app.splash

import android.animation.ValueAnimator
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import kotlin.jvm.internal.Ref

class SplashProgressListener(
    val activity: SplashSecondBaseActivity,
    val state: Ref.IntRef,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val value = ((animation.animatedValue as Int * 1.0f / 100 * 100).toInt())
                activity.onCountdownTick(value)
                // state is written before adController is posted, so the posted run sees this
                // update's value.
                state.element = value
                activity.binding.root.post(activity.adController)
            }

            else -> {
                val value = ((animation.animatedValue as Int * 1.0f / 100 * 100).toInt())
                activity.onCountdownTick(value)
                state.element = value
                activity.binding.root.post(activity.adController)
            }
        }
    }
}
