/*
 * Sequence that yields its source minus the first count elements; the skipping is done lazily by
 * CountedIterator.
 */
package sequence

import kotlin.sequences.Sequence

class DropSequence : Sequence<Any?>, DroppableSequence<Any?> {
    constructor(sequence: Sequence<Any?>, count: Int) {
        this.sequence = sequence
        this.count = count

        // A negative count throws IllegalArgumentException.
        require(count >= 0) { "count must be non-negative, but was $count."}
    }

    val sequence: Sequence<Any?>
    val count: Int

    override fun drop(n: Int): Sequence<Any?> {
        // Chained drops fold into one, so drop(2).drop(3) becomes a single DropSequence with count
        // 5. If the sum overflows to a negative number, this sequence is wrapped instead.
        val count = this.count + n
        return if (count < 0) DropSequence(this, n) else DropSequence(sequence, count)
    }

    override fun iterator(): Iterator<Any?> {
        return CountedIterator(this)
    }
}
