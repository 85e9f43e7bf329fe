package app.location

import com.weather.model.City

/**
 * Result of a CityLocator run: only a name and coordinates, a located city (with the chosen one),
 * or an error.
 */
interface CityLocatorListener {
    fun onLocationResolved(cityName: String, longitude: Double, latitude: Double)

    fun onCityLocated(city1: City, city2: City)

    fun onError(code: Int, msg: String)
}
