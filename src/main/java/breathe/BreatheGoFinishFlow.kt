/*
 * Runs the ready countdown, then the breathing phase, then stops the animation. It either opens
 * the result screen or, while haptics are on, sets running so BreatheGoCallback kind 1 finishes
 * later.
 */
package breathe

import com.bp.healthtracker.ui.activity.breath.BreatheGoActivity
import com.bp.healthtracker.ui.activity.breath.BreatheOverActivity
import com.bumptech.glide.f

suspend fun BreatheGoFinishFlow(activity: BreatheGoActivity) {
    BreatheGoActivity.runReadyCountdown(activity)
    BreatheGoActivity.runBreathing(activity)
    f.p("BreatheGoActivity===============执行结束操作","PressureLog")
    activity.binding.breatheView.stop()
    if (!activity.hapticEnabled) {
        BreatheOverActivity.start(activity, activity.keepScreenOn)
        activity.finish()
    } else {
        activity.running = true
    }
}
