/*
 * Sequence that pairs a GeneratorSequence with a UiEventLambda predicate and builds a new
 * FilteringIterator each time it is iterated.
 */
package sequence

import com.bp.healthtracker.db.entity.UiEventLambda
import kotlin.sequences.Sequence

class FilteringSequence<T>(sequence: GeneratorSequence, predicate: UiEventLambda): Sequence<T> {
    val sequence: GeneratorSequence = sequence
    val predicate: UiEventLambda = predicate

    override fun iterator(): Iterator<T> = FilteringIterator(this)
}
