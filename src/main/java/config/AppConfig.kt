package config

import app.remoteconfig.RemoteConfigHelper

/** App-wide switches read from the remote config. */
object AppConfig {
    /** True while the remote config has no interstitial ads, so leaving a screen asks for none. */
    val backAdDisabled: Boolean
        get() = !RemoteConfigHelper.adSwitch().inters
}
