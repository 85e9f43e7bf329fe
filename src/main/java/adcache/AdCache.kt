package adcache

import ads.manager.AppOpenManager
import ads.manager.InterstitialManager

/**
 * Whether an ad is already loaded and waiting, so a preload can be skipped.
 */
object AdCache {

    /**
     * [interstitial] asks the interstitial cache; otherwise any loaded app-open ad counts.
     */
    fun isReady(interstitial: Boolean): Boolean {
        return if (interstitial) {
            InterstitialManager.hasReadyInterstitial()
        } else {
            AppOpenManager.isReady(null)
        }
    }
}
