package app.relay

/** Holds the [target] that relayed events are delivered to. */
class RelayHolder(@JvmField val target: Target) {
    fun interface Target {
        fun deliver(event: RelayEvent)
    }
}
