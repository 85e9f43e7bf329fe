/*
 * Reads blood-pressure records for charts: loadRecords launches loadPressureListData on the IO
 * dispatcher with this model, while the suspend methods query the blood-pressure table directly in
 * the caller's coroutine. queryRecords turns the past month of readings, optionally filtered by
 * status, or sample readings, into bars. Each bar carries systolic and diastolic values, level
 * color and icon, a month-day label and advice text. typeFromIndex maps summary slots to chart
 * series.
 */
package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import chart.BarEntry
import app.anim.DateUtils
import app.task.ChartSeries
import app.task.loadPressureListData
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.lifecycle.ActivityTracker
import news.PressureHelper
import news.PressureLevel
import app.cache.CacheUtils
import chart.ChartDataProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class PressureViewModel : BaseViewModel() {

    /** The summary records: 0 latest, 1 highest, 2 lowest, 3 average (executePressureSummaryUpdate). */
    val recordsLiveData = MutableLiveData<HashMap<Int, BloodPressureEntity?>?>()
    val statsLiveData = MutableLiveData<Any?>()
    val chartLiveData = MutableLiveData<Any?>()
    val listLiveData = MutableLiveData<Any?>()

    fun loadRecords(isExpanded: Boolean, isFilter: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { loadPressureListData(this@PressureViewModel, isExpanded, isFilter) }
    }

    suspend fun queryLatestEffective(): BloodPressureEntity? {
        val dao = SQLDatabase.getInstance().bloodPressureDao
        val rawList = dao.queryAllEffective(1).orEmpty()
        // A null or empty result gives null; otherwise only the first row is used.
        if (rawList.isEmpty()) return null
        val latest = rawList.first()
        return latest
    }

    suspend fun queryRecords(fill: Boolean, showEmpty: Boolean, status: Int): List<BarEntry> {
        val prevCal = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val monthAgo = prevCal.getTimeInMillis()
        val dao = SQLDatabase.getInstance().bloodPressureDao
        // -1 means no status filter
        val dbList = (if (status != -1)dao.queryGreaterThanByEffective(
            monthAgo,status) else dao.queryGreaterThanByEffective(monthAgo)).orEmpty()
        // Sample entries are shown when filled in or when nothing has been recorded
        val rawList =
            if (!showEmpty && dbList.isEmpty()) {
                // When showEmpty is off, an empty month gives no bars even with fill set;
                // otherwise an empty month or fill shows sample records.
                ArrayList()
            } else if (dbList.isEmpty() || fill) {
                ChartDataProvider.samplePressureRecords()
            } else {
                dbList
            }

        val barEntryList = ArrayList<BarEntry>()
        for (entry in rawList) {
            // The result holds level, color and icon in that order.
            val pair = PressureHelper.getLevelResult(entry)
            val level = pair.first
            // The computed level and color are written back onto each entity, so callers holding
            // these records see them updated.
            entry.level = level
            val toColor = pair.second
            entry.color = toColor

            val contract = entry.contract
            val diastolic = entry.diastole
            val moreColor = pair.second

            val moreIcon = pair.third


            val text = DateUtils.formatMillisWith(
                entry.addTimeStamp,
                "MM-dd"
            )


            // The advice depends on the level and on whichever activity is on top when this runs.
            val adviceText = PressureHelper.getAdviceText(ActivityTracker.getTopActivity(), level)
            barEntryList.add(
                BarEntry(
                    contract, diastolic, moreColor, moreIcon,
                    text, adviceText
                )
            )
        }

        // Unlike the heart-rate chart, no cap applies; a read-only copy of every bar is returned.
        barEntryList.let { filterList ->
            return filterList.toList()
        }
    }


    companion object {

        fun typeFromIndex(index: Int): ChartSeries {
            // Indexes follow the recordsLiveData keys; any other index, including a negative one,
            // maps to Aver.
            return when (index) {
                0 -> ChartSeries.Latest
                1 -> ChartSeries.Max
                2 -> ChartSeries.Min
                else -> ChartSeries.Aver
            }
        }
    }
}
