package collections

/** Small collection helpers. */
object CollectionUtils {
    /** A copy of [other] to iterate while the original may change; nulls are left out. */
    @JvmStatic
    fun <T> getSnapshot(other: Collection<T>): List<T> {
        val result = ArrayList<T>(other.size)
        for (item in other) {
            if (item != null) result.add(item)
        }
        return result
    }

    /** The size of [iterable] when it is a collection, else [default]. */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
