package com.weather.network.req.weather

/**
 * Body of /api/weather/current: the city's ASCII name and its coordinates.
 */
data class WeatherCurrentReq(
    val city_name_ascii: String,
    val lat: Double,
    val lon: Double
)
