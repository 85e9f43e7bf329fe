package app.bridge

import ads.config.AdInitConfig
import ads.config.AdEventCallback
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig

/**
 * Hands the SDK the advertising id that AdHelper.init already put into the app's ad config. kind
 * tells the call site (5: SDK start).
 */
class IdCallbackBridge(
    val kind: Int,
    val config: AdInitConfig,
    val callback: AdEventCallback?
) : OptAdSdkConfig.IdCallback {
    override fun getId(listener: OptAdSdkConfig.IdResultListener) {
        listener.onResult(config.gadId)
    }
}
