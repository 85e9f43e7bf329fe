/*
 * Builds a seven-day water summary. loadWeekStats reads today's row and the last seven days' rows,
 * then finds the highest and lowest days, averages the cups and makes one bar per day. It runs on
 * the caller's dispatcher and switches to Main only to set waterLiveData.
 */
package com.bp.healthtracker.ui.viewmodel

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.anim.DateUtils
import app.task.InsightData
import chart.BarEntry
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.DrinkWaterEntity
import com.bp.healthtracker.util.AlgoUtilCompanion as AlgoUtil
import com.frame.mvvm.base.Ktx
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class WaterViewModel : BaseViewModel() {
    val waterLiveData = MutableLiveData<Any>()

    @JvmField
    var todayCups = 0

    /**
     * 加载7天的统计数据（今天、最高、最低、平均、柱状图）
     */
    suspend fun loadWeekStats() {
        val barEntries = ArrayList<BarEntry>()

        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -7)

        val newTimestamp = System.currentTimeMillis()

        val dates = ArrayList<String>()
        // Today comes first and six days back comes last, so both the bars and their labels run
        // newest first.
        for (i in 0..6) {
            dates.add(DateUtils.formatIsoDate(
                Date(newTimestamp - TimeUnit.DAYS.toMillis(1) * i)))
        }

        // 2. 获取今天的饮水数据
        val todayStr = DateUtils.formatIsoDate(Date(newTimestamp))

        val drinkWaterDao = SQLDatabase.instance.drinkWaterDao()
        val todayWater: DrinkWaterEntity? = drinkWaterDao.query(todayStr)
        // 3. 获取最近7天的数据
        val weekWaterList = drinkWaterDao.query(dates)
        val todayCups: Int = todayWater?.cups ?: 0
        var entryCups = 0
        var minWaterEntry: DrinkWaterEntity? = null
        var maxWaterEntry: DrinkWaterEntity? = null

        // 5. 计算最大/最小值、总杯数
        for (water in weekWaterList) {
            // Strict > keeps the first of equal highs, while <= lets a later tie replace the low;
            // with cups 3,5,3 the max is the 5 and the min is the second 3.
            if (maxWaterEntry == null || water.cups > maxWaterEntry.cups) {
                maxWaterEntry = water
            }
            if (minWaterEntry == null || water.cups <= minWaterEntry.cups) {
                minWaterEntry = water
            }
            entryCups += water.cups
        }
        dates.forEachIndexed { index, item ->
            val today = weekWaterList.find {
                it.date == item
            }

            val color = ContextCompat.getColor(Ktx.appContext, R.color.color_water)
            val entry = BarEntry()
            entry.x = 0f
            entry.selected = false
            entry.y = today?.cups?.toFloat() ?: 0f
            entry.color = color
            entry.color2 = color
            // The label uses the same day offset as dates[index], so each bar and its weekday name
            // match.
            entry.label = SimpleDateFormat("EEE", Locale.getDefault()).format(
                Date(newTimestamp - TimeUnit.DAYS.toMillis(1) * index)
            )

            barEntries.add(entry)
        }
        // 6. 计算平均值
        val androidDay = AlgoUtil.getWeekDayByInstall(
            weekWaterList.getOrNull(0)?.currentDayStartTime
                ?: 0L
        )
        // The sum is divided by getWeekDayByInstall's value for the first row's day start, not by
        // the row count; 14 cups over 4 gives 3.5, which rounds to 4.
        var averageCups = if (weekWaterList.isNotEmpty()) {
            val average = entryCups.toFloat() / androidDay

            average.roundToInt()
        } else 0

        this.todayCups = todayCups
        val waterData =
            InsightData(
                todayCups,
                maxWaterEntry,
                minWaterEntry,
                averageCups,
                barEntries
            )

        // 切换到主线程更新UI
        withContext(Dispatchers.Main) {
            // Setting value requires the main thread, which is why this runs in withContext(Main)
            // rather than using postValue.
            waterLiveData.value = waterData
        }
    }

}
