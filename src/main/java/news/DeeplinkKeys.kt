package news

import app.deeplink.DeepLinkRouter

/** Launch facts shared by the first-run screens. */
object DeeplinkKeys {
    /** True once the app was matched to a deep link campaign. */
    @JvmStatic
    val fromDeeplink: Boolean
        get() = DeepLinkRouter.campaignMatched
}
