package app.relay

/** An event passed on by a [RelayHolder]. */
class RelayEvent(@JvmField val name: String, @JvmField val payload: Any?)
