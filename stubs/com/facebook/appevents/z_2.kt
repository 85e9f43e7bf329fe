// Stand-in for the Facebook SDK's per-app event state (SessionEventsState, obfuscated z_2): holds
// the app events logged for one access token and app id until they are sent. Nothing is sent here.
package com.facebook.appevents

import com.facebook.internal.AttributionIdentifiers

class z_2(
    private val attributionIdentifiers: AttributionIdentifiers,
    private val anonymousAppDeviceGUID: String?
) {
    private val events = ArrayList<Any?>()

    /** Adds one app event. */
    @Synchronized
    fun a(event: Any?) {
        events.add(event)
    }

    /** The number of events held. */
    @Synchronized
    fun b(): Int = events.size
}
