package b8

import u7.i

/** A stored event: its row id (a), the context it goes to (b) and the event itself (c). */
class b_2(@JvmField val a: Long, @JvmField val b: i, @JvmField val c: Event) {

    /** The event: its transport name, payload and metadata. */
    class Event(
        @JvmField val transportName: String,
        @JvmField val payload: ByteArray,
        @JvmField val metadata: Map<String, String>
    ) {
        /** A builder that starts from this event. */
        fun c(): Builder = Builder(transportName, payload, LinkedHashMap(metadata))
    }

    class Builder(
        private val transportName: String,
        private val payload: ByteArray,
        private val metadata: LinkedHashMap<String, String>
    ) {
        /** Adds one metadata entry. */
        fun a(name: String, value: String): Builder {
            metadata[name] = value
            return this
        }

        fun b(): Event = Event(transportName, payload, metadata)
    }
}
