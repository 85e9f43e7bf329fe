/*
 * Holds a city's names, state, coordinates and timezone for Gson, with JSON "lon" stored as lng.
 * displayName builds "city, state" once and caches it.
 */
package com.weather.model

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("country") val country: String,
    @SerializedName("iso") val iso: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lng: Double,
    @SerializedName("name") val cityName: String,
    @SerializedName("admin_name") val stateName: String,
    @SerializedName("name_ascii") val cityNameAscii: String = "",
    @SerializedName("admin_name_ascii") val stateNameAscii: String = "",
    @SerializedName("timezone") var timezone: String = ""
) {


    /**
     * Declared in the class body, so it stays out of equals, hashCode, toString and copy; because
     * the names are val, the cached text stays valid.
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
