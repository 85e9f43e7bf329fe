package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.anim.DateUtils
import app.task.BloodGlucoseViewData
import chart.BarEntry
import chart.ChartDataProvider
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.model.DataType
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import news.BloodGlucoseMealType
import news.GlucoseHelper
import notice.BloodGlucoseListItem
import java.util.TreeSet

/**
 * The blood glucose record list: the summary values, the meal types found, the chart bars and
 * the rows, for all records or those of one meal type.
 */
class BloodGlucoseRecordModel : BaseViewModel() {

    val recordsData = MutableLiveData<BloodGlucoseViewData?>()

    /**
     * Reloads the records, only those of [filter] when it is set. A [locked] chart shows sample
     * bars, which the list screen puts in place itself; with [showEmpty] (the records screen) sample
     * bars also stand in when there are no records, as on the pressure and heart-rate charts.
     */
    fun refreshRecords(filter: BloodGlucoseMealType?, locked: Boolean, showEmpty: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = buildViewData(filter, showEmpty)
            withContext(Dispatchers.Main) {
                recordsData.value = data
            }
        }
    }

    /** Reloads all records; see [refreshRecords]. */
    fun loadRecords(locked: Boolean, showEmpty: Boolean) {
        refreshRecords(null, locked, showEmpty)
    }

    /** The effective record with this cid, or null. */
    suspend fun load(cid: Long): BloodGlucoseEntity? {
        return SQLDatabase.getInstance().bloodGlucoseDao().queryByCidEffective(cid)?.firstOrNull()
    }

    /** The newest effective record, or null when there is none. */
    suspend fun getFirstRecord(): BloodGlucoseEntity? {
        return SQLDatabase.getInstance().bloodGlucoseDao().queryAllEffective()?.firstOrNull()
    }

    private suspend fun buildViewData(filter: BloodGlucoseMealType?, showEmpty: Boolean): BloodGlucoseViewData {
        // Newest first, as the DAO returns them.
        val all = SQLDatabase.getInstance().bloodGlucoseDao().queryAllEffective().orEmpty()
        val statusSet = TreeSet<BloodGlucoseMealType>()
        all.forEach { entity ->
            BloodGlucoseMealType.values().find { it.code == entity.bloodGlucoseStatus }
                ?.let { statusSet.add(it) }
        }
        val records = if (filter == null) all else all.filter { it.bloodGlucoseStatus == filter.code }
        val average = if (records.isEmpty()) 0f
        else records.map { it.bloodGlucoseValue }.average().toFloat()
        // The chart shows the ten newest records, oldest on the left.
        val bars = (if (records.isEmpty() && showEmpty) ChartDataProvider.sampleRecords() else records).take(CHART_SIZE).reversed().map { entity ->
            val colors = GlucoseHelper.getRange(entity.bloodGlucoseValue, entity.bloodGlucoseStatus)
                ?.result?.colors ?: (0 to 0)
            BarEntry(
                colors.first,
                colors.second,
                DateUtils.formatMillisWith(entity.addTimeStamp, "MM-dd"),
                GlucoseHelper.convertValue(entity.bloodGlucoseValue, null).first
            )
        }
        return BloodGlucoseViewData(
            hasData = all.isNotEmpty(),
            last = records.firstOrNull(),
            max = records.maxByOrNull { it.bloodGlucoseValue },
            min = records.minByOrNull { it.bloodGlucoseValue },
            average = average,
            statusSet = statusSet,
            bottomListData = records.map { BloodGlucoseListItem(DataType.Data, it) },
            barEntryList = bars
        )
    }

    companion object {
        private const val CHART_SIZE = 10
    }
}
