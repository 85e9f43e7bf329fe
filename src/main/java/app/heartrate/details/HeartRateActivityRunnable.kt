/*
 * Runs one step of a heart-rate measurement, chosen by action code and posted to the activity's
 * main handler (for example code 1 by the progress listener): starting animations, throttled
 * vibration, finishing, one-time event logs, and resuming (4) or pausing (5) the progress
 * animators and Lottie view. Codes 4 and 5 share lastSampleTime as a pause stamp, with -1 meaning
 * no stamp.
 */
package app.heartrate.details

import android.animation.ValueAnimator
import android.os.Vibrator
import app.ads.tracking.Agent
import com.airbnb.lottie.LottieAnimationView
import com.bp.healthtracker.databinding.ActivityHeartRateBinding
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity

class HeartRateActivityRunnable(private val activity: HeartRateActivity, private val action: Int) :
    Runnable {

    override fun run() {
        when(action) {
            0 -> {
                this.activity.timerAnimator.start()
                (this.activity.binding() as ActivityHeartRateBinding).lottieView.playAnimation()
            }
            1 -> {
                // Vibrates only once the heart-rate text differs from the placeholder.
                if ((this.activity.binding() as ActivityHeartRateBinding).tvHeartRate.text.toString() != this.activity.placeholderText) {
                    val now: Long = System.currentTimeMillis()
                    // startTime moves forward on each pulse, so vibrations come at most once per
                    // secondMs; if secondMs were 1000, frames at 400 and 900 ms after a pulse do
                    // nothing and one at 1000 ms vibrates.
                    if (now - this.activity.startTime >= this.activity.secondMs) {
                        (this.activity.lazyDelegate.value as Vibrator).vibrate(this.activity.frameIntervalMs)
                        this.activity.startTime = now
                    }
                }
            }
            2 -> {
                this.activity.finishMeasurement(this.activity.displayHeartRate)
                // Removing the timeout runnable keeps it from firing after the measurement is
                // finished.
                this.activity.mainHandler.removeCallbacks(this.activity.timeoutRunnable)
            }
            3 -> {
                // The flag flips from false to true only once, so the event is logged only the
                // first time this step runs.
                if (this.activity.finished.compareAndSet(false, true)) {
                    Agent.logFirebaseEvent("HR_Start_Measurement")
                }
            }
            4 -> {
                // Without a progress animator the timer animator stands in; a never-started one is
                // started, a paused one resumed, a running one left alone.
                if (this.activity.progressAnimator == null) {
                    val animator: ValueAnimator = this.activity.timerAnimator
                    if (!animator.isStarted && !animator.isRunning) {
                        animator.start()
                    } else if (animator.isPaused) {
                        animator.resume()
                    }
                } else {
                    val progressAnimator: ValueAnimator? = this.activity.progressAnimator
                    if (!progressAnimator!!.isStarted && this.activity.progressAnimator != null && !this.activity.progressAnimator!!.isRunning) {
                        this.activity.progressAnimator!!.start()
                    } else if (this.activity.progressAnimator != null && this.activity.progressAnimator!!.isPaused) {
                        this.activity.progressAnimator!!.resume()
                    }
                }
                val lottieView: LottieAnimationView = (this.activity.binding() as ActivityHeartRateBinding).lottieView
                if (!lottieView.isAnimating) {
                    lottieView.playAnimation()
                }
                // Clearing the stamp restarts the 10-second pause check after every resume.
                this.activity.lastSampleTime = -1L
            }
            5 -> {
                if (this.activity.progressAnimator == null) {
                    val animator2: ValueAnimator = this.activity.timerAnimator
                    if (animator2.isStarted && animator2.isRunning && !animator2.isPaused) {
                        animator2.pause()
                    }
                } else if (this.activity.progressAnimator!!.isStarted && this.activity.progressAnimator != null && this.activity.progressAnimator!!.isRunning && this.activity.progressAnimator != null && !this.activity.progressAnimator!!.isPaused) {
                    this.activity.progressAnimator!!.pause()
                }
                val lottieView2: LottieAnimationView = (this.activity.binding() as ActivityHeartRateBinding).lottieView
                if (lottieView2.isAnimating) {
                    lottieView2.pauseAnimation()
                }
                val now2: Long = System.currentTimeMillis()
                val lastTime: Long = this.activity.lastSampleTime
                // The first pause stamps the time; a later pause with no resume in between, more
                // than 10000 ms after the stamp, clears it, releases the camera and launches
                // launcherHow with AUTO. E.g. stamp at t, a pause at t+12000 launches, one at
                // t+5000 does nothing.
                if (lastTime == -1L) {
                    this.activity.lastSampleTime = now2
                } else if (now2 - lastTime > 10000) {
                    this.activity.lastSampleTime = -1L
                    this.activity.releaseCamera()
                    this.activity.launcherHow.launch(MainThread.AUTO)
                }
            }
            else -> {
                if (this.activity.permissionChecked.compareAndSet(false, true)) {
                    Agent.logFirebaseEvent("HR_Measurementing_Show")
                }
            }
        }
    }
}
