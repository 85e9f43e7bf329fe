package app.task

import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import java.util.TreeSet

/**
 * statusSet is a TreeSet, so statuses stay sorted and unique. last, max and min may be null.
 */
data class BloodGlucoseViewData(
    val hasData: Boolean,
    val last: BloodGlucoseEntity?,
    val max: BloodGlucoseEntity?,
    val min: BloodGlucoseEntity?,
    val average: Float,
    val statusSet: TreeSet<String>,
    val bottomListData: List<BloodGlucoseEntity>,
    val barEntryList: List<BarWithText>
) {
    override fun toString(): String =
        "ViewData(hasData=$hasData, last=$last, max=$max, min=$min, average=$average, statusSet=$statusSet, bottomListData=$bottomListData, barEntryList=$barEntryList)"
}
