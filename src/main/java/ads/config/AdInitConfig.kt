package ads.config

/**
 * Settings the app hands to the ad SDK at start (see AdHelper.init and AdSdkHelper.initSdk).
 */
class AdInitConfig {
    var gadId: String = ""
    var appDudId: String = ""
    var adUrl: String = ""
    var adEventUrl: String = ""
    var appId: String = ""
    var appKey: String = ""
    var language: String = ""
    var appName: String = ""
    var appIcon: Int = 0
    var debug: Boolean = false
    var enableLog: Boolean = false
    var networkOut: Boolean = false
    var networkIn: Boolean = false
    var adPlatformId: ADPlatformId? = null
    var adPreloadUnitId: ADPreloadUnitId? = null

    /**
     * Activities (push pages) the SDK leaves alone when they are in the foreground.
     */
    var filterForegroundActivity: List<String> = emptyList()

    val appIconId: Int
        get() = appIcon

    /** The preload unit ids by ad kind, read as adIds or preloadUnitId. */
    val adIds: AdUnitIds?
        get() = adPreloadUnitId?.let { AdUnitIds(it) }

    val preloadUnitId: AdUnitIds?
        get() = adIds

    fun setPushActivityNames(names: List<String>) {
        filterForegroundActivity = names
    }

    fun setNetworkOutFlag(flag: Boolean) {
        networkOut = flag
    }

    fun setNetworkInFlag(flag: Boolean) {
        networkIn = flag
    }

    /**
     * The unit ids of each ad kind from an ADPreloadUnitId.
     */
    class AdUnitIds(ids: ADPreloadUnitId) {
        val interIds: Array<String>? = ids.interstitial
        val interstitialIds: Array<String>? = ids.interstitial
        val rewardIds: Array<String>? = ids.reward
        val nativeIds: Array<String>? = ids.native
        val bannerIds: Array<String>? = ids.banner
        val openIds: Array<String>? = ids.open
    }
}
