package app.location

import android.content.Context
import androidx.transition.a_2
import app.constants.WeatherLauncher
import com.google.android.exoplayer2.analytics.o
import com.weather.model.City
import common.Downsampler
import exception.NewsApiProvider
import kotlin.jvm.internal.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LocationHelper
import permission.PermissionHelper
import java.lang.ref.WeakReference

public class CityLocator {

    val requestManager = Downsampler(3)


    companion object {
        val TAG: String = CityLocator::class.java.getSimpleName()
    }

    fun notifyError(
        callback: LocationCallback2,
        code: Int,
        msg: String,
    ) {
        LocationHelper.logError("CityLocator onGetCurrentLocationError code=$code, msg=$msg", TAG)
        callback.onError(code, msg)
    }

    /**
     * Returns null on any exception or when the response has no city; execute() blocks, so call
     * this off the main thread.
     */
    suspend fun fetchCity(): City? {
        var city: City? = null
        try {
            WeatherLauncher.ensureInitialized()
            val baseResponse = NewsApiProvider.api.getLocation().execute().body()
            val locationCity = baseResponse?.data?.city

            if (locationCity != null) {
                city = City(
                    "",
                    "",
                    locationCity.lat,
                    locationCity.lon,
                    locationCity.name_ascii,
                    locationCity.admin_name_ascii,
                    locationCity.name_ascii,
                    locationCity.admin_name_ascii,
                    ""
                )
            }
        } catch (e: Exception) {
            // failures fall through to the null result
        }

        return city
    }

    fun startPositionUpdates(context: Context, isRefresh: Boolean, callback: LocationCallback2) {
        LocationHelper.logDebug("CityLocator startPositionUpdates", "PressureLog")
        val contextReference: WeakReference<Context> = WeakReference(
            context as Context?
        )
        val checked = PermissionHelper.locationPermissionLevel(context.applicationContext)
        // 0 is not a valid permission level
        if (checked == 0) {
            // Level 0 throws to the caller instead of reporting through the callback.
            throw NullPointerException()
        }
        // levels below 3 lack the location permission
        if (checked - 3 < 0) {
            // Without permission the network lookup stands in for GPS; -1 is reported only when
            // that also yields nothing.
            CoroutineScope(Dispatchers.IO).launch {
                val city = fetchCity()
                if (city == null) { // 没有定位权限
                    LocationHelper.logDebug(
                        "CityLocator startPositionUpdates >> CODE_ERROR_PERMISSION_NOT_GRANTED",
                        TAG
                    )
                    notifyError(callback, -1, "")
                } else {
                    callback.onCityLocated(city, city)
                }

            }
        } else {
            LocationHelper.logDebug("CityLocator startPositionUpdates 有定位权限", TAG)
            // The same z_2 instance is passed to both the success and failure handlers.
            val locatedRef = z_2(0)
            val onLocated = a_2(locatedRef, this, isRefresh, callback)
            val onFailed = o(locatedRef, this, context, isRefresh, callback)
            requestManager.requestLocationUpdates(context, false, onLocated, onFailed)
        }
    }

}
