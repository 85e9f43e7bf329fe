/*
 * Callback for the breathing session screen, chosen by kind. Kind 0 returns the vibrator service.
 * The other kinds switch haptics off and close the screen. Return type is Any so one class can
 * serve both a value supplier and Unit-returning actions. Kind 1 works with BreatheGoFinishFlow:
 * it moves to the result screen only once that flow has set running.
 */
package breathe

import android.content.Context
import android.os.Vibrator
import app.config.AppConfig
import com.bp.healthtracker.ui.activity.breath.BreatheGoActivity
import com.bp.healthtracker.ui.activity.breath.BreatheOverActivity

class BreatheGoCallback(
    private val activity: BreatheGoActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return this.activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            1 -> {
                this.activity.hapticEnabled = false
                // Running is set by BreatheGoFinishFlow when the session ended while haptics were
                // still on, so this branch completes the postponed move to the result screen.
                if (this.activity.running) {
                    BreatheOverActivity.start(this.activity, this.activity.keepScreenOn)
                    this.activity.finish()
                }
                return Unit
            }
            else -> {
                this.activity.hapticEnabled = false
                // The exit hook fires only for sessions started with keepScreenOn; other sessions
                // just close.
                if (this.activity.keepScreenOn) {
                    AppConfig.controller.onBreatheExit()
                }
                this.activity.finish()
                return Unit
            }
        }
    }
}
