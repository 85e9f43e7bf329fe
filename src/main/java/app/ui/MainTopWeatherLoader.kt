/*
 * Reads the cached current weather and, only when there is one, switches to the main dispatcher to
 * apply it to the view through WeatherUpdateCoroutine; with no cache it returns without touching
 * the view.
 */
package app.ui

import com.bp.healthtracker.ui.view.MainTopView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import weather.MMKVWeatherRepository as WeatherCacheManager

class MainTopWeatherLoader(val view: MainTopView) {
    suspend fun load() {
        val weathers = WeatherCacheManager.getCachedCurrentWeather()
        if (weathers != null) {
            // Apply the cached weather on the main thread
            withContext(Dispatchers.Main, WeatherUpdateCoroutine(weathers, view, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
