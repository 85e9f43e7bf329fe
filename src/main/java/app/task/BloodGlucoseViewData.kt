/*
 * Holds the state of one blood-glucose screen: whether data exists, the latest, highest and lowest
 * readings, an average, the meal types present in sorted order, the bottom list rows and the chart
 * bars.
 */
package app.task

import chart.BarEntry
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import news.BloodGlucoseMealType
import notice.BloodGlucoseListItem
import java.util.TreeSet

data class BloodGlucoseViewData(
    val hasData: Boolean,
    val last: BloodGlucoseEntity?,
    val max: BloodGlucoseEntity?,
    val min: BloodGlucoseEntity?,
    val average: Float,
    val statusSet: TreeSet<BloodGlucoseMealType>,
    val bottomListData: List<BloodGlucoseListItem>,
    val barEntryList: List<BarEntry>
) {
    /**
     * Prints with a ViewData prefix instead of the class name that the generated toString would
     * use.
     */
    override fun toString(): String =
        "ViewData(hasData=$hasData, last=$last, max=$max, min=$min, average=$average, statusSet=$statusSet, bottomListData=$bottomListData, barEntryList=$barEntryList)"
}
