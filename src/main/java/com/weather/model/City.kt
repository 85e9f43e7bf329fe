package com.weather.model

import la.b_2

/**
 * lng is mapped to the "lon" key, not "lng".
 */
data class City(
    @b_2("country") val country: String,
    @b_2("iso") val iso: String,
    @b_2("lat") val lat: Double,
    @b_2("lon") val lng: Double,
    @b_2("name") val cityName: String,
    @b_2("admin_name") val stateName: String,
    @b_2("name_ascii") val cityNameAscii: String = "",
    @b_2("admin_name_ascii") val stateNameAscii: String = "",
    @b_2("timezone") var timezone: String = ""
) {


    /**
     * Declared outside the constructor, so excluded from equals, hashCode and copy; the name
     * fields are val, so the cached text cannot go stale.
     */
    private var textCache: String? = null
    val displayName: String
        get() {
            return textCache ?: run {
                val txt = "$cityName, $stateName"
                textCache = txt
                txt
            }
        }

    val displayCityName : String get() = cityName;

    var displayCache:CharSequence? = null
}
