package app.pressure.core

import android.graphics.Color
import com.bp.healthtracker.R

/**
 * How each kind of measurement is shown on the add buttons: its colour, icon and name.
 */
enum class MeasureStyle(val color: Int, val icon: Int, val text: Int) {
    Pressure(Color.parseColor("#3F60FF"), R.drawable.svg_blood_pressure, R.string.blood_pressure_bloodpressure),
    Heart(Color.parseColor("#FF4D6A"), R.drawable.svg_heartrate, R.string.blood_pressure_HeartRate),
    Sugar(Color.parseColor("#F8AE10"), R.drawable.svg_blood_sugar, R.string.blood_pressure_bloodsugar)
}
