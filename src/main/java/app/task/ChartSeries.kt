package app.task

import com.bp.healthtracker.R

/**
 * Which blood pressure reading the summary above the chart shows: the latest, the highest, the
 * lowest or the average.
 */
enum class ChartSeries(val labelResId: Int) {
    Latest(R.string.blood_pressure_Latest),
    Max(R.string.blood_pressure_Max),
    Min(R.string.blood_pressure_Min),
    Aver(R.string.blood_pressure_Average)
}
