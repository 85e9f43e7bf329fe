package record

/** One cached analytics event: its JSON text, stored under [id] in the event cache. */
class EventRecord(@JvmField val id: String, @JvmField val json: String)
