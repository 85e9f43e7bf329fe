package app.ads

import app.startup.SdkInitListener

/** Settings of the ad SDK that outlive one start: who is told when the SDK has started. */
class AdsConfig {
    @Volatile
    @JvmField
    var initListener: SdkInitListener? = null

    companion object {
        @JvmField
        val instance = AdsConfig()
    }
}
