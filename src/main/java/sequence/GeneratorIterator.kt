/*
 * Iterator over a seeded generator that takes its first value from the TypeSupplier and each later
 * value from nextFunction applied to the previous one; a null result ends iteration.
 */
package sequence

import suppliers.TypeSupplier
import java.util.NoSuchElementException

class GeneratorIterator(sequence: GeneratorSequence) : Iterator<Any> {
    private val generator: GeneratorSequence = sequence
    private var nextItem: Any? = null
    /**
     * -2 means nothing has been computed yet, -1 means the next value is due, 0 means finished,
     * and 1 means nextItem is ready.
     */
    private var state = -2

    private fun computeNext() {
        nextItem = if (state == -2) {
            (generator.source as TypeSupplier).value
        } else {
            (generator.nextFunction as (Any?) -> Any?).invoke(nextItem!!)
        }
        // With seed 1 and x -> if (x < 3) x + 1 else null, the values are 1, 2, 3, and state then
        // stays 0.
        state = if (nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) throw NoSuchElementException()
        val result = nextItem!!
        // nextItem is kept because the following value is computed from it
        state = -1
        return result
    }
}
