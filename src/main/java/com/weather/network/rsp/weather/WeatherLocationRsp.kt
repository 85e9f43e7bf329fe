package com.weather.network.rsp.weather

import com.weather.model.LocationCity

/**
 * Answer of /api/city/location: the city the server places the caller in, if any.
 */
data class WeatherLocationRsp(
    val city: LocationCity?
)
