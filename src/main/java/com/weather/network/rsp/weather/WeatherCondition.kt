package com.weather.network.rsp.weather

import android.content.Context
import com.bp.healthtracker.R

/**
 * The `weather` section of a reading: condition id (2xx storm, 3xx drizzle, 5xx rain, 6xx snow,
 * 7xx haze or fog, 800 clear, 80x clouds), its group name, a description and an icon code
 * ending in "d" by day and "n" by night.
 */
data class WeatherCondition(
    val id: Int?,
    val main: String?,
    val description: String?,
    val icon: String?
) {
    fun group(): Int {
        val code = id ?: return CLOUDS
        return when {
            code in 200..299 -> THUNDER
            code in 300..599 -> RAIN
            code in 600..699 -> SNOW
            code in 700..799 -> FOG
            code == 800 -> CLEAR
            else -> CLOUDS
        }
    }

    /** The condition in the user's language. */
    fun getMainDesc(context: Context): String {
        val res = when (group()) {
            THUNDER -> R.string.weather_desc_thunderstorm
            RAIN -> if (id != null && id < 400) R.string.weather_desc_drizzle else R.string.weather_desc_rain
            SNOW -> R.string.weather_desc_snow
            FOG -> R.string.weather_desc_fog
            CLEAR -> R.string.weather_desc_clear
            else -> R.string.weather_desc_clouds
        }
        return context.getString(res)
    }

    companion object {
        const val CLEAR = 0
        const val CLOUDS = 1
        const val RAIN = 2
        const val SNOW = 3
        const val THUNDER = 4
        const val FOG = 5
    }
}
