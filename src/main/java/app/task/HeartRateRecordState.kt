/*
 * Holds one heart-rate summary for display: the latest, highest and lowest records, an integer
 * average, a sorted status set, and the lists for the bottom list and the bar chart.
 */
package app.task

import com.bp.healthtracker.db.entity.HeartRateEntity
import java.util.TreeSet

data class HeartRateRecordState(val hasData: Boolean, val last: HeartRateEntity?, val max: HeartRateEntity?, val min: HeartRateEntity?, val average: Int, val statusSet: TreeSet<*>, val bottomListData: MutableList<*>, val barEntryList: MutableList<*>) {

    /**
     * Prints under the label ViewData and lists every property in declaration order.
     */
    override fun toString(): String {
        return "ViewData(hasData=$hasData, last=$last, max=$max, min=$min, average=$average, statusSet=$statusSet, bottomListData=$bottomListData, barEntryList=$barEntryList)"
    }

}
