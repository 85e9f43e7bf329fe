package batch

import record.EventRecord

/** Cached events taken out of the event cache to be sent together (app.event.BatchEvent). */
class EventBatch(@JvmField val events: List<EventRecord>)
