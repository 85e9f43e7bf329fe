package app.transport

/** One billing log entry with how it is sent and its optional extras. */
class BillingEvent(@JvmField val payload: Any?, @JvmField val type: EventType, @JvmField val extras: Any?)
