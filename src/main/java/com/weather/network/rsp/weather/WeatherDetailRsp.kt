package com.weather.network.rsp.weather

/**
 * Answer of /api/weather/detail.
 */
data class WeatherDetailRsp(
    val detail: WeatherDetail?
) {
    /** The current weather, today's hourly list and the next days, with the city's UTC offset. */
    data class WeatherDetail(
        val timezone: Int,
        val current: WeatherInfo?,
        val todayList: List<WeatherInfo>?,
        val nextList: List<WeatherInfo>?
    )
}
