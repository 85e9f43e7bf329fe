package results

import androidx.activity.result.ActivityResultCallback
import app.location.CityLocator
import com.weather.ui.WeatherDetailActivity

/**
 * Answer of the location permission request of the weather screen: once granted, the city is
 * located (the result arrives as a location event). kind tells the request apart (24 is the
 * weather screen's).
 */
class PermissionResultCallback(
    private val activity: WeatherDetailActivity,
    private val kind: Int
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            CityLocator.locate(activity, true)
        }
    }
}
