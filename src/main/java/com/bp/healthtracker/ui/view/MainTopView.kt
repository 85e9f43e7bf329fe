/*
 * The header view of a main screen, with a weather background and a subscribe button. setupViews
 * reads the shared LocationLauncher.locateState to choose one of three paths: do nothing, post a
 * WeatherRefreshEvent on the application event bus, or mark locating as running and start it.
 * refreshWeather runs MainTopWeatherLoader against this view. setupViews must run before clicks
 * work, and both methods rely on the caller's lifecycle scope.
 */
package com.bp.healthtracker.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import loading.setDebouncedClick
import com.bp.healthtracker.databinding.FragmentMainTopBinding
import com.bp.healthtracker.pay.PayManager
import com.weather.ui.WeatherDetailActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.facebook.applinks.b_2
import events.WeatherRefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.location.LocationLauncher
import app.ui.MainTopWeatherLoader
import weather.MMKVWeatherRepository as WeatherRepository

class MainTopView : ConstraintLayout {

    val binding: FragmentMainTopBinding by b_2(FragmentMainTopBinding::class.java, this)

    private val repository by lazy { WeatherRepository() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    fun setupViews(lifecycleScope: LifecycleCoroutineScope) {
        binding.ivWeatherBg.setDebouncedClick {
            // The context is cast with as?, so a context that is not an Activity passes null to
            // open.
            WeatherDetailActivity.open(context as? android.app.Activity, "MainTop")
        }
        when (LocationLauncher.locateState) {
            // A location request is already running
            1 -> {}
            2 -> {
                // State 2 skips locating and only posts a WeatherRefreshEvent on the event bus.
                val core = ApplicationScopeViewModelProvider.getEventBusCore()
                core.postEvent(WeatherRefreshEvent(), WeatherRefreshEvent::class.java.name)
            }
            else -> {
                // The state is set to 1 before locating starts, so a later setupViews call takes
                // the empty branch instead of starting a second request.
                LocationLauncher.locateState = 1
                LocationLauncher.startLocating(lifecycleScope)
            }
        }
        binding.ivSubscribe.setDebouncedClick {
            PayManager.contributionInfo(context, false)
        }
        binding.ivSubscribe.isVisible = true
    }

    fun refreshWeather(lifecycleScope: LifecycleCoroutineScope) {
        // Runs on Dispatchers.IO inside the passed lifecycle scope, so the load is cancelled when
        // that lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { MainTopWeatherLoader(this@MainTopView).load() }
    }
}
