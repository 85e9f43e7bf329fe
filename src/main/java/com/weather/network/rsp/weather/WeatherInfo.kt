package com.weather.network.rsp.weather

import app.anim.KvStore
import com.bp.healthtracker.R
import weather.MMKVWeatherRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * One weather reading (the current weather, an hour of today's list or a day of the next days).
 * Times are epoch seconds; temperatures are Fahrenheit and shown per [unitType].
 */
class WeatherInfo(
    val dt: Long = 0L,
    val main: WeatherMain? = null,
    val weather: WeatherCondition? = null,
    val wind: WeatherWind? = null,
    val visibility: Int? = null,
    val sunrise: Long? = null,
    val sunset: Long? = null
) {
    /** The city's UTC offset in seconds; when unset the cached offset of the last answer is used. */
    var info: Int? = null

    private fun offsetSeconds(): Int = info ?: MMKVWeatherRepository.getCachedTimezoneOffset()

    private fun format(pattern: String, seconds: Long): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date((seconds + offsetSeconds()) * 1000L))
    }

    private val isNight: Boolean
        get() = weather?.icon?.endsWith("n") == true

    /** Small icon of the condition, 0 when there is none. */
    val resId: Int
        get() = when (weather?.group()) {
            null -> 0
            WeatherCondition.CLEAR -> if (isNight) R.drawable.ic_weather_clear_night else R.drawable.ic_weather_clear
            WeatherCondition.CLOUDS -> R.drawable.ic_weather_clouds
            WeatherCondition.RAIN -> R.drawable.ic_weather_rain
            WeatherCondition.SNOW -> R.drawable.ic_weather_snow
            WeatherCondition.THUNDER -> R.drawable.ic_weather_thunder
            else -> R.drawable.ic_weather_fog
        }

    /** Large picture of the condition, for the splash and the detail header. */
    val bigResId: Int
        get() = when (weather?.group()) {
            WeatherCondition.CLEAR -> if (isNight) R.drawable.ic_weather_big_clear_night else R.drawable.ic_weather_big_clear
            WeatherCondition.RAIN -> R.drawable.ic_weather_big_rain
            WeatherCondition.SNOW -> R.drawable.ic_weather_big_snow
            WeatherCondition.THUNDER -> R.drawable.ic_weather_big_thunder
            WeatherCondition.FOG -> R.drawable.ic_weather_big_fog
            else -> R.drawable.ic_weather_big_clouds
        }

    /** Header background matching the condition. */
    val bgHeadResId: Int
        get() = when {
            isNight -> R.drawable.bg_weather_head_night
            weather?.group() == WeatherCondition.CLEAR -> R.drawable.bg_weather_head_sunny
            weather?.group() == WeatherCondition.CLOUDS -> R.drawable.bg_weather_head_cloudy
            weather == null -> R.drawable.bg_weather_head_sunny
            else -> R.drawable.bg_weather_head_rain
        }

    /** Short weekday of [dt] in the city's time, e.g. "Mon". */
    val showWeekDay: String
        get() = format("EEE", dt)

    /** Hour of [dt] in the city's time, two digits. */
    val showHour: String
        get() = format("HH", dt)

    /** Sunrise in the city's time (HH:mm), empty when unknown. */
    val sunRiseTime: String
        get() = sunrise?.let { format("HH:mm", it) } ?: ""

    /** The day's range in the chosen unit, empty without a main section. */
    val tempStr: String
        get() = main?.getRangTempDes() ?: ""

    /** Storms, heavy rain or snow and dangerous air or winds. */
    fun isAbnormalWeather(): Boolean {
        val id = weather?.id ?: return false
        return id in 200..299 || id in 502..504 || id == 511 || id == 522 || id == 531 ||
            id == 602 || id == 622 || id in 751..781
    }

    /** True when the day of [otherDt] is the day before this reading's day (city time). */
    fun isOneDayOffset(otherDt: Long): Boolean {
        if (otherDt <= 0L) return false
        val offset = offsetSeconds()
        val day = Math.floorDiv(dt + offset, 86400L)
        val otherDay = Math.floorDiv(otherDt + offset, 86400L)
        return day - otherDay == 1L
    }

    override fun toString(): String =
        "WeatherInfo(dt=$dt, main=$main, weather=$weather, wind=$wind, visibility=$visibility, sunrise=$sunrise, sunset=$sunset)"

    companion object {
        private const val KEY_UNIT = "key_weather_unit_type"

        /** 0 shows Fahrenheit, any other value Celsius. */
        @JvmStatic
        val unitType: Int
            get() = KvStore.getInt(KEY_UNIT, false)

        @JvmStatic
        fun changeUnit(type: Int) {
            KvStore.putInt(type, KEY_UNIT, false)
        }

        /** The sign of the chosen unit. */
        @JvmStatic
        fun getUnit(): String = if (unitType == 0) "°F" else "°C"
    }
}
