/*
 * Entry points that create sequences: an empty sequence, a wrapper around an existing iterator,
 * and a seeded generator.
 */
package sequence

import iteration.IteratorSequence
import suppliers.TypeSupplier
import kotlin.sequences.Sequence

/**
 * Returns an empty sequence.
 */
fun <T> emptySequence(): Sequence<T> = EmptySequence

fun Iterator<*>.asSequence(): OnceSequence = OnceSequence(IteratorSequence(this, 3))

fun generateSequence(nextFunction: (Any?) -> Any?, seed: Any?): Sequence<Any?> {
    // A null seed returns the empty sequence at once, so nextFunction is never called.
    return if (seed == null) EmptySequence else GeneratorSequence(TypeSupplier(seed, 4), nextFunction)
}
