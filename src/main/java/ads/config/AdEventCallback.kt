package ads.config

import app.sleep.ActionCallbackDispatcher

/**
 * Callback of the ad SDK start. The SDK asks for the advertising id before it starts and reports
 * the result once it has started; every step has a default so implementations override only what
 * they handle.
 */
interface AdEventCallback {
    fun onResult(success: Boolean) {
        onSplashReady(!success)
    }

    /** The splash flow's form of onResult: the SDK start has finished. */
    fun onSplashReady(loadFailed: Boolean) {}

    fun onInitialized(success: Boolean) {
        onResult(success)
    }

    fun requestAdId(callback: ActionCallbackDispatcher) {}

    fun initAds(callback: ActionCallbackDispatcher) {}

    fun requestPermissions(callback: ActionCallbackDispatcher) {}
}
