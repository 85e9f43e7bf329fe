package app.dispatch

import cache.CacheUtils
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.project.baseres.charts.BarChart.LBarChartView

/** Pressure records drawn on a bar chart (ActionLambda kind 27): one bar per record. */
fun LBarChartView.setData(records: List<BloodPressureEntity>, displayRegional: Boolean) =
    setDataAndAnimate(records.map(CacheUtils::pressureBar), displayRegional)

/** The sample records, drawn the same way. */
fun LBarChartView.setSampleData(records: List<BloodPressureEntity>, displayRegional: Boolean) =
    setData(records, displayRegional)
