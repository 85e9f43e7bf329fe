package app.task

import com.bp.healthtracker.R

/**
 * Which heart rate the summary above the chart shows; type is the stored choice.
 */
enum class HeartRateRecordType(val type: Int, val titleRes: Int) {
    Recent(0, R.string.blood_pressure_Latest),
    Max(1, R.string.blood_pressure_Max),
    Min(2, R.string.blood_pressure_Min),
    Average(3, R.string.blood_pressure_Average)
}
