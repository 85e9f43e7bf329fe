package com.weather.network.req

/**
 * A geocoded position: coordinates with the ISO country and the admin-area and city names. The
 * names can be filled in afterwards.
 */
data class LocationReq(
    var lat: Double?,
    var lon: Double?,
    var iso: String,
    var admin_name_ascii: String?,
    var city_name_ascii: String?,
    var sub_locality: String?
)
