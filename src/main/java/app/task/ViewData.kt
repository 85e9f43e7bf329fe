package app.task

import chart.BarEntry
import com.bp.healthtracker.db.entity.HeartRateEntity
import news.HeartRateStatus
import notice.HeartRateListItem
import java.util.TreeSet

/**
 * The heart-rate record list: whether any record exists, the newest, highest and lowest record
 * and the average rate of those shown, the states found, the list rows and the chart bars.
 */
data class ViewData(
    val hasData: Boolean,
    val last: HeartRateEntity?,
    val max: HeartRateEntity?,
    val min: HeartRateEntity?,
    val average: Int,
    val statusSet: TreeSet<HeartRateStatus>,
    val bottomListData: List<HeartRateListItem>,
    val barEntryList: List<BarEntry>
)
