package ads

import ads.config.AdEventCallback

/**
 * Runs [onReady] once the ad SDK reports that it is initialised; a failed init runs nothing.
 */
class AdInitCallback(private val onReady: () -> Unit) : AdEventCallback {

    override fun onResult(success: Boolean) {
        if (success) {
            onReady()
        }
    }
}
