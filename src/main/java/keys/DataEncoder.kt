package keys

/** An encoder instance registered for a data class. */
interface DataEncoder
