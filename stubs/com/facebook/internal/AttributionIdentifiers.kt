// Stand-in for Facebook SDK AttributionIdentifiers: the device's attribution ids. None can be had
// here, so the lookup answers null and no app-event state is created for them.
package com.facebook.internal

import android.content.Context

class AttributionIdentifiers private constructor() {
    var androidAdvertiserId: String? = null
        private set

    companion object {
        @JvmStatic
        fun getAttributionIdentifiers(context: Context?): AttributionIdentifiers? = null
    }
}
