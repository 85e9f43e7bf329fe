package sequence

/**
 * Iterates a [FilteringSequence], leaving out the elements its predicate matches (as filterNot,
 * e.g. the null predicate of mapNotNull drops the nulls).
 */
class FilteringIterator<T>(sequence: FilteringSequence<T>) : Iterator<T> {
    private val iterator = sequence.sequence.iterator()
    private val predicate = sequence.predicate
    // -1 not computed yet, 0 no more elements, 1 nextItem holds the next element
    private var nextState = -1
    private var nextItem: Any? = null

    private fun calcNext() {
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (predicate.invoke(item) != true) {
                nextItem = item
                nextState = 1
                return
            }
        }
        nextState = 0
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        nextState = -1
        return result as T
    }
}
