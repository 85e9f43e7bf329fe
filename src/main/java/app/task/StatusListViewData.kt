/*
 * Holds the state of a status-list screen: whether data exists, the status strings kept sorted by
 * the TreeSet, and the blood-pressure entries.
 */
package app.task

import com.bp.healthtracker.db.entity.BloodPressureEntity
import java.util.TreeSet

data class StatusListViewData(
    val hasData: Boolean,
    val statusSet: TreeSet<String>,
    val listData: ArrayList<BloodPressureEntity>
) {
    override fun toString(): String =
        "ViewData(hasData=$hasData, statusSet=$statusSet, listData=$listData)"
}
