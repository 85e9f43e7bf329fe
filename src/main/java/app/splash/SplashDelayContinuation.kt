package app.splash

import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import kotlinx.coroutines.delay

/**
 * Waits 400 ms; if the ad flag is still set, clears it, cancels the
 * animators and moves the splash screen on.
 */
internal class SplashDelayContinuation(private val activity: SplashSecondBaseActivity) {

    suspend fun run() {
        // This runs only if no ad callback has cleared adShown within 400 ms.
        delay(400)
        if (activity.adShown) {
            // The flag is cleared first, so a second run does nothing.
            activity.adShown = false
            activity.cancelAnimators()

            SplashSecondBaseActivity.toNextPage(activity)
        }
    }
}
