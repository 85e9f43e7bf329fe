/*
 * Hand-written counterparts of standard sequence operations built on this package's classes: map
 * and mapNotNull return lazy wrappers, while toList and joinToString consume the sequence at once.
 */
package sequence

import com.bp.healthtracker.db.entity.UiEventLambda
import kotlin.sequences.Sequence

public fun <T> FilteringSequence<T>.firstOrNull(): T? {
    // A fresh iterator is built, so each call starts from the beginning of the sequence.
    val iterator = FilteringIterator(this)
    if (!iterator.hasNext()) {
        return null
    }
    return iterator.next()
}

fun Sequence<*>.joinToString(separator: String): String {
    val to = StringBuilder()
    var count = 0
    for (element in this) {
        // The separator goes before every element except the first, so a, b, c joined with ", "
        // gives "a, b, c".
        if (++count > 1) to.append(separator)
        to.append(element)
    }
    return to.toString()
}

fun Sequence<*>.toList(): List<Any?> {
    val instance = iterator()
    // Empty and single-element sequences return without allocating an ArrayList.
    if (!instance.hasNext()) return emptyList()
    val first = instance.next()
    if (!instance.hasNext()) return listOf(first)
    val destination = ArrayList<Any?>()
    destination.add(first)
    instance.forEach { destination.add(it) }
    return destination
}

fun Sequence<*>.map(transform: (Any?) -> Any?): GeneratorSequence {
    return GeneratorSequence(this, transform)
}

fun Sequence<*>.mapNotNull(transform: (Any?) -> Any?): FilteringSequence<Any> {
    val mapped = GeneratorSequence(this, transform)
    // The mapping stays lazy; transform runs only as the result is iterated.
    return FilteringSequence(mapped, UiEventLambda(19))
}
