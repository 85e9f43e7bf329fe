/*
 * Captures ArrayList<WeatherInfo> as a Type for Gson to deserialize a JSON weather list.
 */
package app.notification2

import com.weather.network.rsp.weather.WeatherInfo

class WeatherListToken : com.google.gson.reflect.TypeToken<ArrayList<WeatherInfo>>()
