package app.api

import com.bp.healthtracker.R

/** The measurement the user picked as the app's main function ("key_user_function_att"). */
enum class TrackerType(val titleResId: Int) {
    Pressure(R.string.blood_pressure_bloodpressure),
    HeartRate(R.string.blood_pressure_HeartRate),
    BloodSugar(R.string.blood_pressure_bloodsugar),
}
