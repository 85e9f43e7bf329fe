package analytics

import android.os.Bundle

/** Receives analytics events by name with their parameters. */
interface AnalyticsEventReceiver {
    fun onEvent(eventName: String, params: Bundle)
}
