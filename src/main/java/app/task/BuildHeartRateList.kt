package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.viewmodel.HeartRateRecordModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.HeartRateStatus
import notice.HeartRateListItem
import java.util.TreeSet

/**
 * Loads the heart-rate records for a record list and publishes them as ViewData: those of
 * [level] only when it is set, at most [count] rows, and the chart bars of the last month
 * ([lock] shows sample bars). [titleRes] names the list's link to the full history;
 * [isRefresh] and [isHistory] tell a reload and whether sample bars stand in for an empty month.
 */
class BuildHeartRateList(
    private val titleRes: Int,
    private val model: HeartRateRecordModel,
    private val level: HeartRateStatus?,
    private val count: Int,
    private val isRefresh: Boolean,
    private val isHistory: Boolean,
    private val lock: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Newest first, as the DAO returns them.
        val all = SQLDatabase.getInstance().heartRateDao().queryAllEffective()
        val statusSet = TreeSet<HeartRateStatus>()
        all.forEach { entity ->
            HeartRateStatus.values().find { it.code == entity.bmpStatus }?.let { statusSet.add(it) }
        }
        val records = if (level == null) all else all.filter { it.bmpStatus == level.code }
        val average = if (records.isEmpty()) 0 else records.map { it.bmpValue }.average().toInt()
        val rows = records.take(count).map { HeartRateListItem(DataType.Data, it) }.toMutableList()
        // A list with records ends in the link to the whole history, named by [titleRes].
        if (rows.isNotEmpty()) rows.add(HeartRateListItem(DataType.More, null).also { it.titleRes = titleRes })
        val bars = model.buildBarEntries(level, BAR_COUNT, lock, isHistory).apply { reverse() }
        val data = ViewData(
            hasData = all.isNotEmpty(),
            last = records.firstOrNull(),
            max = records.maxByOrNull { it.bmpValue },
            min = records.minByOrNull { it.bmpValue },
            average = average,
            statusSet = statusSet,
            bottomListData = rows,
            barEntryList = bars
        )
        withContext(Dispatchers.Main) {
            model.recordsLiveData.value = data
        }
    }

    companion object {
        private const val BAR_COUNT = 10
    }
}
