package events

import analytics.AnalyticsEventReceiver
import android.os.Bundle

/**
 * Passes analytics events on to [listener] while one is set; [target] is the context it was made
 * for.
 */
class EventRelay(@JvmField val target: Any?) : AnalyticsEventReceiver {
    @Volatile
    @JvmField
    var listener: AnalyticsEventReceiver? = null

    override fun onEvent(eventName: String, params: Bundle) {
        listener?.onEvent(eventName, params)
    }
}
