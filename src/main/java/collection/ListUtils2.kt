package collection

/** List helpers for Java-style callers. */
object ListUtils2 {
    /** The first element; throws NoSuchElementException on an empty list. */
    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()
}
