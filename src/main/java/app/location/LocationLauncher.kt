/*
 * Holds a locate state and a weather cache object that is created on first use. startLocating
 * works on IO in the given lifecycle scope: it has the cache fetch forecasts from the network with
 * two empty lists, and only then posts a WeatherRefreshEvent to the application-wide event bus,
 * keyed by the event's class name.
 */
package app.location

import androidx.lifecycle.LifecycleCoroutineScope
import app.torvimex.ObjectFactory
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import events.WeatherRefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LocationLauncher {
    /*
    * no locate
    * */
    private const val SUCCESS_STATUS_INVALID = 0

    /*
    * default is locate do not start
    * */
    var locateState = SUCCESS_STATUS_INVALID

    val lazyScope = lazy {
        ObjectFactory.forWeatherCache()
    }

    fun startLocating(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            lazyScope.value.getForecastFromNet(ArrayList(), ArrayList())

            val event = WeatherRefreshEvent()
            val core = ApplicationScopeViewModelProvider.getEventBusCore()
            core.postEvent(event, WeatherRefreshEvent::class.java.name)
        }
    }
}
