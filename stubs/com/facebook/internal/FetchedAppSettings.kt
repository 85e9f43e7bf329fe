// Stand-in for the Facebook SDK's FetchedAppSettings (not in the build): the app settings read
// from Facebook's servers; b is the session timeout in seconds, e whether automatic logging is on,
// m the restrictive event parameters (JSON).
package com.facebook.internal

class FetchedAppSettings(@JvmField val b: Int, @JvmField val e: Boolean, @JvmField val m: String?)
