package lists

object ListUtils {

    /** A new ArrayList holding [items] in order. */
    @JvmStatic
    fun <T> newArrayList(vararg items: T): ArrayList<T> = ArrayList(items.asList())

    /** A new mutable list holding [items] in order. */
    @JvmStatic
    fun <T> mutableListOf(vararg items: T): MutableList<T> = ArrayList(items.asList())
}
