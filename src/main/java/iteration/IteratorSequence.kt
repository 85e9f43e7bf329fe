package iteration

/** A sequence over one given iterator; every iterator() call returns that same iterator. */
class IteratorSequence(private val iterator: Iterator<*>, val kind: Int) : Sequence<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> = iterator as Iterator<Any?>
}
