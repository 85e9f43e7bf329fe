/*
 * Fetches forecasts into two fresh lists, reads the cached current weather, then posts each result
 * to its own ViewModel LiveData. The fetch fills the lists before they are checked.
 */
package app.weather.detail

import weather.MMKVWeatherRepository
import com.weather.network.rsp.weather.WeatherInfo
import com.weather.ui.WeatherDetailViewModel

/**
 * 天气数据加载器
 *
 * 加载预报数据并发布到 ViewModel 的 LiveData
 */
class WeatherDataLoader(
    private val viewModel: WeatherDetailViewModel
) {

    /**
     * 加载天气数据
     */
    suspend fun load() {
        val todayForecast = ArrayList<WeatherInfo>()
        val forecastFiveOrTenDay = ArrayList<WeatherInfo>()

        // 1. 拉取预报数据，分别填入两个列表
        viewModel.eventBus.getForecastFromNet(todayForecast, forecastFiveOrTenDay)

        // 2. 获取缓存中的当天天气信息
        val mWeather = MMKVWeatherRepository.getCachedCurrentWeather()
        var dayWeather: WeatherInfo? = null

        // When there is no cached weather, nothing is posted to weatherLiveData.
        if (mWeather != null) {
            dayWeather = mWeather
            viewModel.weatherLiveData.postValue(mWeather)
        }

        // 3. 24小时天气
        if (todayForecast.isNotEmpty()) {
            viewModel.locationLiveData.postValue(todayForecast)
        }

        // 4. 多日天气，当天天气放在最前
        if (forecastFiveOrTenDay.isNotEmpty()) {
            if(dayWeather != null) {
                // The cached weather is prepended only when the multi-day list is non-empty. An
                // empty list posts nothing to newsLiveData.
                forecastFiveOrTenDay.add(0,dayWeather)
            }
            viewModel.newsLiveData.postValue(forecastFiveOrTenDay)
        }
    }
}
