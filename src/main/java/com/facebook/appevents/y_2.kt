package com.facebook.appevents

/**
 * App events waiting to be sent, grouped by access token and app id.
 */
class y_2 {
    @JvmField
    val n: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>> = HashMap()
}
