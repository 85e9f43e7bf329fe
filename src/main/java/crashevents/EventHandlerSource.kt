package crashevents

import analytics.AnalyticsEventReceiver
import app.ads.SessionContext

/** Analytics events that the crash log records once a session registers for them. */
interface EventHandlerSource : AnalyticsEventReceiver {
    fun registerEventHandler(handler: SessionContext)
}
