package analytics

import android.os.Bundle

/**
 * Logs an analytics event by origin and name with its parameters.
 */
interface AnalyticsEventLogger {
    fun logEvent(origin: String, name: String, params: Bundle?)
}
