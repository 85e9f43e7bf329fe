/*
 * Fills the sleep report screen from the first stored report and its classified sleep events, or
 * shows the empty view if either is missing. The events are sorted for the chart, and their
 * confidence values are averaged into the shown score. The report's start and end times drive the
 * time labels and the total duration. The duration is also posted on the app-wide event bus, and
 * the report tip flag is cleared once the report is shown.
 */
package app.sleep

import android.view.View
import app.analytics3.SettingsCache
import app.codec.SleepDurationEvent
import app.common.toast.DateFormatter
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.bp.healthtracker.ui.activity.sleep.SleepReportActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider

suspend fun SleepReportActivity.loadSleepReport() {
    val report = SleepManager.sleepDao().queryReport().firstOrNull() ?: run {
        binding.llEmpty.visibility = View.VISIBLE
        return
    }
    val eventData = SleepManager.sleepDao().querySleepClassifyEvent(report.id)
    // A report without events is treated like no report, which also keeps the average below from
    // dividing by zero.
    if (eventData.isEmpty()) {
        binding.llEmpty.visibility = View.VISIBLE
        return
    }
    val sortedEvents = eventData.sortedWith(com.google.gson.internal.g(12))
    var sumConfidence = 0
    for (entity in eventData) {
        sumConfidence += entity.confidence
    }
    // Multiplying by 1.0f forces float division, so confidences 70 and 85 give 77.5, shown as 77
    // after toInt.
    val averageConfidence = sumConfidence * 1.0f / eventData.size

    val chartView = binding.viewSleepChart
    // Clearing first keeps repeated loads from stacking events on the chart.
    chartView.events.clear()
    chartView.events.addAll(sortedEvents)
    chartView.startTime = report.startTime
    chartView.endTime = report.endTime
    chartView.invalidate()
    binding.tvReportTimeStart.text = getString(
        R.string.blood_pressure_Sleep_Content26,
        DateFormatter.millis2String(report.startTime, "HH:mm")
    )
    binding.tvReportTimeEnd.text = getString(
        R.string.blood_pressure_Sleep_Content27,
        DateFormatter.millis2String(report.endTime, "HH:mm")
    )
    binding.tvReportDate.text = DateFormatter.millis2String(report.startTime, "yyyy-MM-dd")
    // Clamps to zero when the end time is before the start.
    val totalAsleepTime = maxOf(0L, report.endTime - report.startTime)
    val averageConfidenceInt = averageConfidence.toInt()
    // Posts the sleep duration on the app-wide event bus, keyed by the event class name
    val sleepDurationEvent = SleepDurationEvent(totalAsleepTime, false)
    val eventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
    eventBusCore.postEvent(sleepDurationEvent, SleepDurationEvent::class.java.name)
    val duration = totalAsleepTime
    // For 27,000,000 ms this gives 7 hours and 30 minutes, shown as "07:30".
    val durationH = duration / 3600000
    val durationMin = duration % 3600000 / 60000
    binding.tvTotalDuration.text = getString(
        R.string.blood_pressure_Sleep_Content49,
        durationH.toString(),
        durationMin.toString()
    )
    binding.tvReportStart.text = DateFormatter.millis2String(report.startTime, "HH:mm")
    binding.tvReportEnd.text = DateFormatter.millis2String(report.endTime, "HH:mm")
    binding.tvReportDuration.text = String.format("%02d:%02d", durationH, durationMin)
    binding.tvSleepScore.text = averageConfidenceInt.toString()
    binding.slReport.visibility = View.VISIBLE
    SettingsCache.setSleepReportTipShow(false)
}
