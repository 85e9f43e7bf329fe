/*
 * Sequence whose iterator depends on the constructor used: the seed form iterates with
 * GeneratorIterator and the source-sequence form with TransformingIterator.
 */
package sequence

import suppliers.TypeSupplier
import kotlin.sequences.Sequence

class GeneratorSequence : Sequence<Any?> {
    // 0: values generated from a seed, 1: values transformed from another sequence
    val mode: Int
    /**
     * source and nextFunction are typed Any so both forms fit; GeneratorIterator casts them back
     * to TypeSupplier and a function.
     */
    val source: Any
    val nextFunction: Any

    constructor(getInitialValue: TypeSupplier, getNextValue: (Any?) -> Any?) {
        mode = 0
        source = getInitialValue
        nextFunction = getNextValue
    }

    constructor(sequence: Sequence<Any?>, transformer: (Any?) -> Any?) {
        mode = 1
        source = sequence
        nextFunction = transformer
    }

    override fun iterator(): Iterator<Any?> = when (mode) {
        0 -> GeneratorIterator(this)
        else -> TransformingIterator(this)
    }
}
