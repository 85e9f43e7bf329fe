package sequence

/** Iterates a [GeneratorSequence] of mode 1: each element of the source, transformed. */
class TransformingIterator(sequence: GeneratorSequence) : Iterator<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val iterator = (sequence.source as Sequence<Any?>).iterator()
    @Suppress("UNCHECKED_CAST")
    private val transformer = sequence.nextFunction as (Any?) -> Any?

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Any? = transformer(iterator.next())
}
