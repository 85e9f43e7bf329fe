/*
 * Animator listener that reacts only to the end of an animation, choosing one of three actions by
 * type and casting target to the class that action needs. Type 0 rotates a ConstellationImageView
 * back and forth and stores the set in its shakeAnimator so the view can cancel it. Type 1
 * dismisses a WaterDrinkingDialog. Any other type finishes the HeartRateActivity measurement with
 * its displayed rate and removes the pending timeout. A target of the wrong class throws
 * ClassCastException.
 */
package com.bp.healthtracker.ui.view.constellation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.dialog.WaterDrinkingDialog
import com.bumptech.glide.f

class MultiAnimatorListener(private val target: Any, private val type: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {//入场动画结束后的抖动动画
                AnimatorSet().run {
                    // After this cast, the compiler lets target's members be used below.
                    target as ConstellationImageView
                    // A duration set on an AnimatorSet applies to each child, so the four steps
                    // 0→-5→5→-5→0 degrees take about 600 ms in total.
                    duration = 150
                    playSequentially(
                        ObjectAnimator.ofFloat(target, "rotation", 0f, -5f),
                        ObjectAnimator.ofFloat(target, "rotation", -5f, 5f),
                        ObjectAnimator.ofFloat(target, "rotation", 5f, -5f),
                        ObjectAnimator.ofFloat(target, "rotation", -5f, 0f)
                    )
                    target.shakeAnimator = this
                    target.shakeAnimator?.start()
                }
            }
            1 -> {//喝水动画
                target as WaterDrinkingDialog
                target.dismiss()
            }
            else -> {
                f.p("HeartRateActivity onAnimationEnd 1", "PressureLog")
                target as HeartRateActivity
                f.p("HeartRateActivity onAnimationEnd 2", "PressureLog")
                target.finishMeasurement(target.displayHeartRate)
                // Removing the timeout callback keeps the timeout from also running after the
                // measurement has finished.
                target.mainHandler.removeCallbacks(target.timeoutRunnable)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
