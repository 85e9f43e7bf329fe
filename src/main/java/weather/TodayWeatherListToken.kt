/*
 * Gson type token for WeatherInfo, used to parse entries of the cached today list.
 */
package weather

import com.weather.network.rsp.weather.WeatherInfo
import com.google.gson.reflect.TypeToken

class TodayWeatherListToken : TypeToken<WeatherInfo>()
