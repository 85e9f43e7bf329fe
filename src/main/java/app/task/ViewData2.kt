/*
 * Holds a data flag, a sorted status set and a list, and toString labels it ViewData.
 */
package app.task

import java.util.ArrayList
import java.util.TreeSet

data class ViewData2(
    val hasData: Boolean,
    val statusSet: TreeSet<*>,
    val listData: ArrayList<*>
) {
    override fun toString(): String =
        "ViewData(hasData=$hasData, statusSet=$statusSet, listData=$listData)"
}
