package sequence

import java.util.concurrent.atomic.AtomicReference

/** Wraps a sequence so that it can be iterated only once. */
class OnceSequence(sequence: Sequence<Any?>) : Sequence<Any?> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<Any?> {
        val sequence = sequenceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
