/*
 * Supplies heart-rate data to screens: fetchRecords starts a BuildHeartRateList block on the IO
 * dispatcher, handing it the paging and filter arguments and this model. The suspend methods read
 * the heart-rate table directly and run in whatever coroutine the caller supplies. buildBarEntries
 * turns the past month of readings, or sample readings, into chart bars colored by zone and
 * labeled by month and day.
 */
package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import chart.BarEntry
import app.helper.createSampleHeartRates
import app.task.BuildHeartRateList
import app.task.ViewData
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bumptech.glide.f
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.anim.DateUtils
import news.HeartRateStatus
import news.HeartRateZones
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar

class HeartRateRecordModel : BaseViewModel() {

    val recordsLiveData = MutableLiveData<ViewData?>()
    val barEntriesLiveData = MutableLiveData<Any?>()
    val loadingLiveData = MutableLiveData<Any?>()

    fun fetchRecords(
        level: HeartRateStatus?,
        pageCount: Int = R.string.blood_pressure_More,
        pageNo: Int = 10,
        isRefresh: Boolean = false,
        isHistory: Boolean = true,
        lock: Boolean = false,
    ) {

        // The block runs in viewModelScope, so it is cancelled when the model is cleared.
        viewModelScope.launch(
            Dispatchers.IO,
            block = BuildHeartRateList(pageCount, this, level, pageNo, isRefresh, isHistory, lock)
        )

    }

    suspend fun loadEffectiveRecords(): HeartRateEntity? {
        val dao = SQLDatabase.getInstance().heartRateDao
        // Only the first row of the returned list is used; an empty list gives null.
        val rawList = dao.queryAllEffective(1)
        if (rawList.isEmpty()) {
            return null
        }
        val record = rawList.first()

        return record

    }

    /**
     * After a heart-rate record changed elsewhere (HomeFragment hears its LongBox), the records
     * are loaded again and posted to [recordsLiveData].
     */
    fun countEffectiveHeartRate() {
        fetchRecords(null, isHistory = false)
    }

    /** The effective record with this cid, or null. */
    suspend fun queryHeartRateByCid(cid: Long): HeartRateEntity? {
        return SQLDatabase.getInstance().heartRateDao().queryByCidEffective(cid).firstOrNull()
    }

    suspend fun buildBarEntries(
        aimHeartLevel: HeartRateStatus?,
        max: Int,
        lock: Boolean,
        isPreview: Boolean
    ): ArrayList<BarEntry> {
        val calendarPrevMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val monthAgo = calendarPrevMonth.getTimeInMillis()
        val dao = SQLDatabase.getInstance().heartRateDao
        val dbList = dao.queryGreaterThanByEffective(monthAgo)

        // Sample entries are shown when locked or when nothing has been recorded
        val rawList =
            if (!isPreview && dbList.isEmpty()) {
                // Outside preview, an empty month gives no bars even when locked; otherwise an
                // empty month or a set lock shows sample readings instead of the stored ones.
                ArrayList()
            } else if (dbList.isEmpty() || lock) {
                createSampleHeartRates()
            } else  {
                dbList
            }

        val entryList = ArrayList<BarEntry>()
        f.q("barEntryList isLock == " + lock)
        for (entry in rawList) {
            // max counts bars added, not rows read: with max 7 and a filter that skips every other
            // row, up to 14 rows may be read.
            if (entryList.size >= max) break
            if (aimHeartLevel != null && aimHeartLevel.code != entry.bmpStatus) continue
            val zone = HeartRateZones.getZoneByStatusCode(entry.bmpStatus, entry.bmpValue)

            // A status and value with no zone still yields a bar, with both colors 0.
            val colors = (zone?.colors ?: Pair(0, 0))

            val bmpValue = entry.bmpValue.toFloat()
            // The zone pair is passed to BarEntry in reverse order, second color first.
            val color1 = colors.second
            val color2 = colors.first
            val text = DateUtils.formatMillisWith(
                entry.addTimeStamp,
                "MM-dd"
            )
            entryList.add(
                BarEntry(
                    color1, color2,
                    text, bmpValue
                )
            )
        }
        f.q("barEntryList== " + entryList.size)
        return entryList
    }
}
