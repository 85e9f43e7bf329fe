/*
 * Shared empty sequence whose iterator yields nothing and whose drop returns the same object for
 * any n.
 */
package sequence

import kotlin.sequences.Sequence

internal object EmptySequence : Sequence<Nothing>, DroppableSequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()

    override fun drop(n: Int): Sequence<Nothing> = EmptySequence
}
