package app.task

import com.bp.healthtracker.R

/**
 * Which blood glucose value the summary above the chart shows; value is the stored choice.
 */
enum class BloodGlucoseRecordType(val value: Int, val resId: Int) {
    Recent(0, R.string.blood_pressure_Latest),
    Max(1, R.string.blood_pressure_Max),
    Min(2, R.string.blood_pressure_Min),
    Average(3, R.string.blood_pressure_Average)
}
