package module

import exception.NewsApiProvider

/**
 * Entry of the weather feature: getHost returns the API holder the weather and news calls go
 * through, building it on first use.
 */
object WeatherModule {

    fun getHost(): ApiModule = NewsApiProvider
}
