/*
 * Loads the pressure, heart-rate and glucose charts in turn with the same period and force flag,
 * then returns the daily-report type whose chart has the greatest lastTime, paired with that
 * chart.
 */
package news

import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType

// Picks the report type whose latest record is the most recent and returns it with its chart data.
suspend fun dailyReportPeak(period: Int, force: Boolean)
        : Pair<PushType, ChartConfig?> {
    val pressureReport = ChartDataBuilder.loadPressureChart(period, force)
    val heartRateReport = ChartDataBuilder.loadHeartRateChart(period, force)
    val sugarReport = ChartDataBuilder.loadBloodGlucoseChart(period, force)
    val lastTimeMap = mapOf(
        PushObject.DAILY_REPORT_PRESSURE to pressureReport.lastTime,
        PushObject.DAILY_REPORT_HEARRATE to heartRateReport.lastTime,
        PushObject.DAILY_REPORT_SUGAR to sugarReport.lastTime
    )
    val reportMap = mapOf(
        PushObject.DAILY_REPORT_PRESSURE to pressureReport,
        PushObject.DAILY_REPORT_HEARRATE to heartRateReport,
        PushObject.DAILY_REPORT_SUGAR to sugarReport
    )
    // On equal lastTime values maxBy keeps the earliest entry, so pressure beats heart rate, which
    // beats sugar.
    val pushType = lastTimeMap.maxBy { it.value }.key
    return pushType to reportMap[pushType]
}
