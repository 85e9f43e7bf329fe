/*
 * Builds bar-chart data for blood glucose, heart rate and blood pressure from the last month of
 * database records, and turns one chart into a push-notification image. Each load function maps
 * rows to BarEntry objects with helper colours and tracks the Y-axis range. For report forms with
 * too few rows, it puts random placeholder bars in front until there are ten. buildPushChart gets
 * a ChartConfig and PushType from queryChartPair, inflates the chart view on the main dispatcher
 * and captures it on the IO dispatcher, keeping chartResult and lastPushTime as shared state.
 */
package news

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import chart.BarEntry
import com.bp.healthtracker.R
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.model.PushType
import com.frame.mvvm.base.Ktx
import com.project.baseres.charts.BarChart.LBarChartView
import app.anim.DateUtils
import app.codec.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import analytics2.TimeUtils
import java.util.Calendar
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * 图表数据构建
 */
object ChartDataBuilder {

    //推送图表
    var cachedBitmap: Bitmap? = null
    var chartType: ChartType? = null
    /**
     * Overwritten by each buildPushChart call that passes the same-day check, with null when the
     * query finds no chart.
     */
    var chartResult: ChartConfig? = null
    /**
     * When this falls on today, buildPushChart calls with toady false return null; nothing in this
     * object updates it.
     */
    var lastPushTime: Long = 0L //最后的推送时间

    /**
     * Keeps at most ten readings whatever count is; count only decides whether placeholder padding
     * applies.
     */
    suspend fun loadBloodGlucoseChart(
        count: Int,
        isReportForm: Boolean
    ): ChartConfig {
        // Query lower bound: now, shifted back one calendar month.
        val timeStamp = Calendar.getInstance().apply {
            add(Calendar.MONTH, -1)
        }.timeInMillis
        val emptyEntries = ArrayList<BarEntry>()
        var maxValue = 0f
        var minValue = 0f
        var startTimeStamp = 0L
        var endTimeStamp = 0L
        //查询一个月内有效的
        val entities =
            SQLDatabase.getInstance().bloodGlucoseDao.queryGreaterThanByEffective(timeStamp)
        for (entity in entities.orEmpty()) {
            if (emptyEntries.size < 10) {
                // Only the first row in query order sets both timestamps, so endTimeStamp is that
                // row's time and placeholder dates count days from it.
                if (startTimeStamp == 0L) {
                    startTimeStamp = entity.addTimeStamp
                    endTimeStamp = startTimeStamp
                }
                val status = GlucoseHelper.getRange(
                    entity.bloodGlucoseValue,
                    entity.bloodGlucoseStatus
                )
                // A reading with no matching range gets colour 0 for both bar colours.
                val colors = status?.result?.colors ?: Pair(0, 0)
                val value: Float = GlucoseHelper.convertValue(entity.bloodGlucoseValue, null).first
                emptyEntries.add(
                    BarEntry(
                        colors.first,
                        colors.second,
                        DateUtils.formatMillisWith(entity.addTimeStamp, "MM-dd"),
                        value,
                    )
                )

                maxValue = max(maxValue, value)
                // minValue starts at 0 and is only compared with 0, so the glucose chart's lower
                // bound stays 0.
                minValue = min(minValue, 0f)
            }
        }
        //1到count-1个
        if (1 <= emptyEntries.size && emptyEntries.size <= count - 1
            && isReportForm
        ) {
            // At least one entry exists here, so the first real value is always the base.
            val base = (emptyEntries.firstOrNull()?.value
                ?: 60f).toFloat()
            val fullColor = ContextCompat.getColor(Ktx.app, R.color.transparent20)
            val emptyColor = ContextCompat.getColor(Ktx.app, R.color.transparent20)
            DateUtils.formatMillisWith(TimeUtils.now(), "MM-dd")
            if (startTimeStamp == 0L) {
                startTimeStamp = TimeUtils.now()
            }
            // Fills up to ten bars, e.g. 3 readings with count 7 add 7 placeholders.
            for (i in 1..(10 - emptyEntries.size)) {
                // Half the base, at least 1 because nextInt needs a positive bound; base 6.0 gives
                // 3, so values fall in 4..8.
                val yVal1 = max((base * 0.5).toInt(), 1)
                var randomValue = base + Random().nextInt(yVal1) * (if (Random().nextInt(2) == 1) 1 else -1)
                val entry = BarEntry(
                    fullColor, emptyColor,
                    DateUtils.formatMillisWith(
                        startTimeStamp + TimeUnit.DAYS.toMillis(1) * i, "MM-dd"
                    ), randomValue
                )
                maxValue = max(maxValue, randomValue)
                minValue = min(minValue, 0f)
                entry.isPlaceholder = true
                // Each placeholder is inserted at the front, so with 3 the order is day+3, day+2,
                // day+1, then the real entries.
                emptyEntries.add(0, entry)
            }
        }
        return ChartConfig(
            ChartType.BloodSugar, emptyEntries, maxValue, minValue, endTimeStamp
        )
    }

    /**
     * Same flow as glucose, but the row loop stops at count entries and values are the raw
     * bmpValue.
     */
    suspend fun loadHeartRateChart(count: Int, isReportForm: Boolean): ChartConfig {
        val timeStamp = Calendar.getInstance().apply {
            add(Calendar.MONTH, -1)
        }.timeInMillis
        val emptyEntries = ArrayList<BarEntry>()
        var maxValue = 0f
        var minValue = 0f
        var startTimeStamp = 0L
        var endTimeStamp = 0L
        //查询一个月内有效的
        val entities =
            SQLDatabase.getInstance().heartRateDao.queryGreaterThanByEffective(timeStamp)
        for (entity in entities.orEmpty()) {
            if (emptyEntries.size < count) {
                if (startTimeStamp == 0L) {
                    startTimeStamp = entity.addTimeStamp
                    endTimeStamp = startTimeStamp
                }
                val zone = HeartRateZones.getZoneByStatusCode(entity.bmpStatus, entity.bmpValue)
                val colors = zone?.colors ?: Pair(0, 0)
                val value = entity.bmpValue.toFloat()
                emptyEntries.add(
                    BarEntry(colors.first,
                        colors.second,
                        DateUtils.formatMillisWith(entity.addTimeStamp,"MM-dd"),
                        value)
                )
                maxValue = max(maxValue, value)
                minValue = min(minValue, 0f)
            }
        }
        //1到count-1个
        if (1 <= emptyEntries.size && emptyEntries.size <= count - 1
            && isReportForm
        ) {
            val base = 100f
            val fullColor = ContextCompat.getColor(Ktx.app, R.color.transparent20)
            val emptyColor = ContextCompat.getColor(Ktx.app, R.color.transparent20)
            DateUtils.formatMillisWith(
                TimeUtils.now(),
                "MM-dd"
            )
            if (startTimeStamp == 0L) {
                startTimeStamp = TimeUtils.now()
            }
            // If more than ten rows were kept (count above 11), this range is empty and nothing is
            // added.
            for (i in 1..(10 - emptyEntries.size)) {
                // With base 100 the bound is 50, so each placeholder lands in 51..149.
                val yVal1 = (base * 0.5).toInt()
                var randomValue = base + Random().nextInt(yVal1) * (if (Random().nextInt(2) == 1) 1 else -1)
                val entry = BarEntry(
                    fullColor, emptyColor,
                    DateUtils.formatMillisWith(
                        startTimeStamp + TimeUnit.DAYS.toMillis(1) * i,
                        "MM-dd"
                    ),
                    randomValue
                )
                maxValue = max(maxValue, randomValue)
                minValue = min(minValue, 0f)
                entry.isPlaceholder = true
                emptyEntries.add(0, entry)
            }
        }
        return ChartConfig(
            ChartType.HeartRate,
            emptyEntries,
            maxValue,
            minValue,
            endTimeStamp
        )
    }

    /**
     * Builds two-value bars, systolic (contract) and diastolic, with colours and advice text from
     * PressureHelper.
     */
    suspend fun loadPressureChart(count: Int, isReportForm: Boolean): ChartConfig {
        val timeStamp = Calendar.getInstance().apply {
            add(Calendar.MONTH, -1)
        }.timeInMillis
        val emptyEntries = ArrayList<BarEntry>()
        var maxValue = 0f  //展示Y轴 最大值
        var minValue = 0f  //展示Y轴 最小值
        var startTimeStamp = 0L
        var endTimeStamp = 0L
        //查询一个月内有效的
        val entities =
            SQLDatabase.getInstance().bloodPressureDao.queryGreaterThanByEffective(timeStamp)
        for (entity in entities.orEmpty()) {
            if (emptyEntries.size < count) {
                if (startTimeStamp == 0L) {
                    startTimeStamp = entity.addTimeStamp
                    endTimeStamp = startTimeStamp
                }
                // Level and colour are also written back onto the queried entity objects.
                val status = PressureHelper.getLevelResult(entity)
                entity.level = status.first
                entity.color = status.second
                val value1 = entity.contract.toFloat()
                val value2 = entity.diastole.toFloat()
                emptyEntries.add(
                    BarEntry(value1, value2,
                        status.second,
                        status.third,
                        DateUtils.formatMillisWith(entity.addTimeStamp,"MM-dd"),
                        PressureHelper.getAdviceText(Ktx.appContext, status.first)
                    )
                )
                maxValue = max(maxValue, value1)
                // The first diastolic value replaces the initial 0, later rows take the minimum; a
                // diastolic of 0 would make the next row replace it again.
                minValue = if (minValue == 0f) {
                    value2
                } else {
                    min(minValue, value2)
                }
            }
        }
        //1到count-1个
        if (1 <= emptyEntries.size && emptyEntries.size <= count - 1
            && isReportForm
        ) {
            val base1 = 150f
            val base2 = 60f
            val fullColor = ContextCompat.getColor(Ktx.app, R.color.transparent20)
            val emptyColor = ContextCompat.getColor(Ktx.app, R.color.transparent20)
            DateUtils.formatMillisWith(TimeUtils.now(), "MM-dd")
            if (startTimeStamp == 0L) {
                startTimeStamp = TimeUtils.now()
            }
            for (i in 1..(10 - emptyEntries.size)) {
                val yVal1 = (base1 * 0.5).toInt()
                // Systolic placeholders are 150 ± 0..74 (76..224) and diastolic ones 60 ± 0..29
                // (31..89), with empty advice text.
                val randomValue1 = base1 + Random().nextInt(yVal1) * (if (Random().nextInt(2) == 1) 1 else -1)
                val yVal2 = (base2 * 0.5).toInt()
                val randomValue2 = base2 + Random().nextInt(yVal2) * (if (Random().nextInt(2) == 1) 1 else -1)
                val entry = BarEntry(randomValue1, randomValue2, fullColor,
                    emptyColor, DateUtils.formatMillisWith(
                        startTimeStamp + TimeUnit.DAYS.toMillis(1) * i,
                        "MM-dd"
                    ), ""
                )
                maxValue = max(maxValue, randomValue1)
                // A plain min here, so the range takes in the placeholder diastolic values below
                // real ones.
                minValue = min(minValue, randomValue2)
                entry.isPlaceholder = true
                emptyEntries.add(0, entry)
            }
        }

        return ChartConfig(
            ChartType.BloodPressure,
            emptyEntries,
            maxValue,
            minValue,
            endTimeStamp
        )
    }

    /**
     * 构建推送图表
     */
    suspend fun buildPushChart(
        context: Context,
        toady: Boolean, width: Int?, height: Int?,
        layoutId: Int,
        enabledPlaceholder: Boolean,
        timeStamp: Int
    ): Any? {
        // A push already made today blocks later non-today requests; requests with toady true
        // always continue.
        if (DateUtils.isToday(lastPushTime) && !toady) {
            return null
        }
        val pair = queryChartPair(timeStamp, enabledPlaceholder)
        // Set before the null check, so a failed query also clears the previous result.
        chartResult = pair?.first
        val pushType: PushType? = pair?.second
        if (chartResult == null) {
            return null
        }
        // Missing sizes default to 160dp tall and screen width minus 32dp; the elvis binds after
        // the subtraction, so a given width is used unchanged.
        val chartHeight = height ?: DisplayUtils.dp2px(160f)
        val chartWidth = width ?: DisplayUtils.getDisplayMetrics().widthPixels -
                DisplayUtils.dp2px(32f)

        // Today's chart reverses the entry order; otherwise the built order is used.
        val rawEntries = if (toady) {
            chartResult!!.list.reversed()
        } else {
            chartResult!!.list
        }

        // With no entries, PushImageLoader runs on IO, its result is discarded and only the
        // PushType is returned.
        if (rawEntries.isEmpty()) {
            withContext(
                Dispatchers.IO,
                PushImageLoader(context, chartWidth, chartHeight)
            )
            return pushType
        }

        // The chart view is inflated on the main dispatcher with the chosen size and entries.
        val chartView: LBarChartView = withContext(
            Dispatchers.Main,
            InflateChartViewCoroutine(context, layoutId, chartWidth, chartHeight, rawEntries)
        )
        // Whatever the capture produces is returned directly, so the function can return null, a
        // PushType or this result.
        return withContext(
            Dispatchers.IO,
            CaptureChartBitmapCoroutine(chartView, pushType)
        )
    }

    /**
     * 查询图表配置
     */
    suspend fun queryChartPair(
        timeStamp: Int, enabledPlaceholder: Boolean
    ): Pair<ChartConfig?, PushType?>? {
        // dailyReportPeak runs on the IO dispatcher; its result destructures with the push type
        // first.
        val (pushType, config) = withContext(Dispatchers.IO) {
            dailyReportPeak(timeStamp, enabledPlaceholder)
        }
        // Swaps the order so the config comes first; the outer pair is always non-null, though
        // either part may be null.
        return config to pushType
    }
}
