/*
 * Iterator whose behaviour is chosen by the constructor. counter holds the number of elements
 * still to skip in the dropping mode and the next index in the indexing mode. Skipping is deferred
 * until the first hasNext or next call.
 */
package sequence

import kotlin.collections.IndexedValue

// Mode 0 skips the first count elements of a DropSequence, mode 1 pairs each element with its index
class CountedIterator : Iterator<Any?> {
    constructor(iterator: Iterator<Any?>) {
        this.mode = 1
        this.iterator = iterator
    }

    constructor(sequence: DropSequence) {
        this.mode = 0
        this.counter = sequence.count
        this.iterator = sequence.sequence.iterator()
    }

    private val mode: Int
    private val iterator: Iterator<Any?>
    /**
     * Starts at 0, so the indexing mode numbers elements from 0.
     */
    private var counter = 0

    override fun hasNext(): Boolean {
        when (mode) {
            0 -> {
                // With count 2 over a, b, c, the first call discards a and b, and next then
                // returns c. A source shorter than the count ends with hasNext false.
                while (counter > 0 && iterator.hasNext()) {
                    iterator.next()
                    counter--
                }
                return iterator.hasNext()
            }
            else -> return iterator.hasNext()
        }
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                while (counter > 0 && iterator.hasNext()) {
                    iterator.next()
                    counter--
                }
                // If the source is exhausted, the source iterator's next decides which exception
                // is thrown.
                return iterator.next()
            }
            else -> {
                // The index becomes negative only after counter passes Int.MAX_VALUE and wraps
                // around, which is caught here.
                val index = counter++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened.")
                }
                return IndexedValue(index, iterator.next())
            }
        }
    }
}
