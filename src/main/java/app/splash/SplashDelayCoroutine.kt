package app.splash

import adhelper.AdHelper
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import coroutine.CoroutineDelay

suspend fun splashDelayCoroutine(activity: SplashSecondBaseActivity): Unit {
    // Ads are preloaded one second after this coroutine starts.
    CoroutineDelay.delay(1000L)
    val adShowActivity = activity
    AdHelper.preloadAds(adShowActivity, null)
}
