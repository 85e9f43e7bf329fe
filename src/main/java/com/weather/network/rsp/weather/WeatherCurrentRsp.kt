package com.weather.network.rsp.weather

/**
 * Answer of /api/weather/current: the current weather and the city's UTC offset.
 */
data class WeatherCurrentRsp(
    val timezone: Int,
    val current: WeatherInfo?
)
