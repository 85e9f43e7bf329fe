package inject

/** Supplies a value when asked, possibly creating it on the first call. */
fun interface Provider {
    fun get(): Any?
}
