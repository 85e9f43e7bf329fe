package app.sleep

import android.view.animation.Animation
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity

/** When the greeting on the sleep-loading screen has faded in, the sleeping screen follows. */
class SleepAnimationListener(private val activity: SleepHomeActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.showAnalyzing()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
