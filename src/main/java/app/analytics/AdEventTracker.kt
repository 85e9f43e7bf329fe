package app.analytics

import android.os.Bundle

/**
 * Receives the ad SDK's internal analytics events (name and parameters).
 */
interface AdEventTracker {
    fun logEvent(name: String, bundle: Bundle)
}
