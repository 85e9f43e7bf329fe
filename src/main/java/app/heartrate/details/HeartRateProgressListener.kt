/*
 * Copies each animation frame's animated Int value into the heart-rate progress bar and posts the
 * code-1 runnable to the main handler, which vibrates at most once per interval once a reading is
 * shown; both action codes do the same.
 */
package app.heartrate.details

import android.animation.ValueAnimator
import com.bp.healthtracker.databinding.ActivityHeartRateBinding
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity

class HeartRateProgressListener(private val activity: HeartRateActivity, val action: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (action) {
            0 -> {
                (this.activity.binding() as ActivityHeartRateBinding).progressBar
                    .setProgress(animation.animatedValue as Int)
                this.activity.mainHandler.post(HeartRateActivityRunnable(this.activity, 1))
            }
            else -> {
                (this.activity.binding() as ActivityHeartRateBinding).progressBar
                    .setProgress(animation.animatedValue as Int)
                this.activity.mainHandler.post(HeartRateActivityRunnable(this.activity, 1))
            }
        }

    }
}
