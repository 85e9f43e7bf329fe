package b8

/** One metadata entry of an event: name (a) and value (b). */
data class g(@JvmField val a: String, @JvmField val b: String)
