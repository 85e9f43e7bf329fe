/*
 * Holds the LiveData streams for the weather detail screen: weather, location and news.
 * loadWeather runs WeatherDataLoader on the IO dispatcher in viewModelScope, which is cancelled
 * when the view model is cleared.
 */
package com.weather.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import weather.MMKVWeatherRepository as WeatherCacheManager

import com.frame.mvvm.base.viewmodel.BaseViewModel

import app.weather.detail.WeatherDataLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeatherDetailViewModel : BaseViewModel() {
    val eventBus = WeatherCacheManager()

    val weatherLiveData = MutableLiveData<Any?>()
    val locationLiveData = MutableLiveData<Any?>()
    val newsLiveData = MutableLiveData<Any?>()

    fun loadWeather() {
        // Each call launches a new job. Overlapping calls run at the same time.
        viewModelScope.launch(Dispatchers.IO) { WeatherDataLoader(this@WeatherDetailViewModel).load() }
    }
}
