// Stand-in for the Facebook SDK's AccessTokenAppIdPair: the key app events are grouped under.
package com.facebook.appevents

import java.io.Serializable

data class AccessTokenAppIdPair(val accessTokenString: String?, val applicationId: String) : Serializable
