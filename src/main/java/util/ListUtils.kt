package util

/** List helpers of the news and weather screens. */
object ListUtils {

    /** A new ArrayList holding [items] in order. */
    fun <T> arrayListOf(vararg items: T): ArrayList<T> = ArrayList(items.asList())

    /** The [n]-th element counted from the end of [list]: 1 is the last. */
    fun <T> getFromEnd(n: Int, list: List<T>): T = list[list.size - n]
}
