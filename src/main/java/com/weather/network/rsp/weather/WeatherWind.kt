/*
 * Holds a wind reading in degrees and speed and turns it into a localized string. getWindDes picks
 * one of four quadrant strings from the degrees and fills in the whole-number speed, or returns
 * null when either value is missing.
 */
package com.weather.network.rsp.weather

import android.content.Context
import com.bp.healthtracker.R

data class WeatherWind(
    var speed: Float?,
    val deg: Float?
) {
    fun getWindDes(context: Context): String? {
        var windDirection: String? = null
        if (deg != null && speed != null) {
            // Each quadrant covers 90 degrees with the upper bound excluded. For example, 135
            // gives SE, 90 gives SE and 270 gives NW. Negative values also fall through to NW.
            // Speed is cut down by toInt, so 3.9 shows as 3.
            windDirection = if (deg >= 0 && deg < 90) {
                context.getString(R.string.blood_pressure_NE_WINDS, speed!!.toInt().toString())
            } else if (deg >= 90 && deg < 180) {
                context.getString(R.string.blood_pressure_SE_WINDS, speed!!.toInt().toString())
            } else if (deg >= 180 && deg < 270) {
                context.getString(R.string.blood_pressure_SW_WINDS, speed!!.toInt().toString())
            } else {
                context.getString(R.string.blood_pressure_NW_WINDS, speed!!.toInt().toString())
            }
        }
        return windDirection
    }
}
