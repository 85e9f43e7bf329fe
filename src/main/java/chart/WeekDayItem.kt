package chart

import android.graphics.RectF

/**
 * One day column of the weekly weather chart: day name and icon, low and high temperature, colour
 * strip (air quality), summary, wind speed under the column and wind description as tag.
 * x is the column's left edge and centerX its centre; temperatureRect is the low-high bar with the
 * label positions temperatureLowY and temperatureHighY and its gradient colours.
 */
class WeekDayItem(
    val day: String,
    val dayIcon: Int,
    val temperatureLow: Int,
    val temperatureHigh: Int,
    val highlightColor: Int,
    val subtitle: String,
    val mmHg: Int,
    val tagText: String
) {
    var x = 0f
    var centerX = 0f
    var temperatureLowY = 0f
    var temperatureHighY = 0f
    val temperatureRect = RectF()
    var temperatureColorStart = 0
    var temperatureColorEnd = 0

    /** Air-quality description, empty when unknown. */
    var aqi = ""

    /** The big value of the tip box: the low and high temperature. */
    val valueText: String
        get() = "$temperatureLow°/$temperatureHigh°"
}
