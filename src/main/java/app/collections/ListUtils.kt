package app.collections

/**
 * Collection helpers.
 */
object ListUtils {
    /**
     * A new mutable list holding the array's elements in order.
     */
    @JvmStatic
    fun <T> toArrayList(array: Array<T>): ArrayList<T> = ArrayList(array.asList())
}
