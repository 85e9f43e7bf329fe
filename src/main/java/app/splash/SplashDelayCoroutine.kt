/*
 * Suspends for one second, then preloads ads for the given splash activity; it must be called from
 * a coroutine.
 */
package app.splash

import app.evtevex.AdHelper
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import kotlinx.coroutines.delay

suspend fun splashDelayCoroutine(activity: SplashSecondBaseActivity): Unit {
    delay(1000L)
    val adShowActivity = activity
    AdHelper.preloadAds(adShowActivity, null)
}
