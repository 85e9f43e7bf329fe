package app.task

import com.bp.healthtracker.R

/** The record kinds that can be exported; the title names the exported file and the menu entry. */
enum class PressureRecord(val titleRes: Int) {
    BLOOD_PRESSURE(R.string.blood_pressure_BloodTracker),
    HEART_RATE(R.string.blood_pressure_HeartRateTracker),
    BLOOD_SUGAR(R.string.blood_pressure_SugarTracker)
}
