/*
 * Turns a position fix into a city result for a CityLocatorListener, or reports an error through
 * CityLocator.notifyError. onPositionChanged saves the coordinates to KvStore, then on the main
 * thread awaits two IO jobs in turn. The first reverse-geocodes the fix with Android's Geocoder in
 * English into a LocationReq, and the second calls cityLocator.fetchCity(). Together the two
 * results choose the outcome: error -3 when both are null, a result built from the geocoded names
 * when geocoding succeeded, and otherwise the fetched city alone.
 */
package app.location

import android.location.Geocoder
import android.location.Location
import app.ads.EventBusPoster
import app.anim.KvStore
import app.constants.WeatherLauncher
import com.weather.model.City
import com.weather.network.req.LocationReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import locationerrors.PositionErrorListener
import locationupdates.PositionListener
import logging.LocationHelper
import java.util.Locale

public class LocationCallback(
    val cityLocator: CityLocator,
    val callback: CityLocatorListener,

    ) : PositionListener,
    PositionErrorListener {

    constructor(cityLocator: CityLocator, isRefresh: Boolean, callback: CityLocatorListener) : this(
        cityLocator,
        callback
    )

    /**
     * Turns the provider's code into a message with EventBusPoster.errorText and reports it as -2,
     * apart from the -3 used when no city is found.
     */
    override fun onPositionError(code: Int) {
        val msg: String = EventBusPoster.errorText(code)
        cityLocator.notifyError(callback, -2, msg)
    }

    override fun onPositionChanged(location: Location?) {
        LocationHelper.logDebug("CityLocator onPositionChanged Location = " + location, CityLocator.TAG)
        // Throws NullPointerException on a null fix before anything is saved or launched.
        location!!
        // A new scope on Main has no parent job, so this work is not cancelled with any caller's
        // lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            // 经度 longitude
            KvStore.putDouble(location.getLongitude(), "key_gps_location_lon")
            // 纬度 latitude
            KvStore.putDouble(location.getLatitude(), "key_gps_location_lat")

            location.longitude

            LocationHelper.logDebug(" latitude=" + location.getLatitude(), CityLocator.TAG)

            var reqRef: LocationReq? = null
            // Yields the LocationReq, or null when the geocoder returns nothing or throws; a null
            // country or admin area makes a !! throw inside the try, so that case is also logged
            // and becomes null.
            val deferred1 = async(Dispatchers.IO) {
                try {

                    val geocoder = Geocoder(
                        WeatherLauncher.context, Locale.ENGLISH
                    ) //这里用这个参数，拿到的数据是英文
                    val list =
                        geocoder.getFromLocation(
                            location.getLatitude(),
                            location.getLongitude(),
                            1
                        )
                    if (list.isNullOrEmpty()) {
                        LocationHelper.logDebug(
                            "CityLocator Android Geocoder fail addresses.isNullOrEmpty",
                            CityLocator.TAG
                        )
                    } else {
                        val address = list[0]
                        if (address != null) {
                            val countryName = address.getCountryName()
                            val adminArea = address.getAdminArea() //省或直辖市,例如“北京市”
                            val locality = address.getLocality() //市,例如“北京市”
                            val subLocality =
                                address.getSubLocality() //区域，县城地区,通州区,例如“通州区”
                            reqRef = LocationReq(
                                location.getLatitude(),
                                location.getLongitude(),
                                countryName!!,
                                adminArea!!,
                                locality ?: "",
                                subLocality ?: ""
                            )
                            LocationHelper.logDebug(
                                " location.latitude=" + location.getLatitude()
                                    .toString() + "  location.longitude=" + location.getLongitude()
                                    .toString(),
                                CityLocator.TAG
                            )

                        }

                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    LocationHelper.logError(
                        "CityLocator Android Geocoder err:$e",
                        CityLocator.TAG
                    )
                }
                reqRef
            }
            // Awaited before the second job starts, so geocoding and fetchCity run one after the
            // other.
            var locationReq: LocationReq? = deferred1.await()

            var deferred2 = async(Dispatchers.IO) {
                cityLocator.fetchCity()
            }
            var city: City? = deferred2.await()
            if (locationReq == null && city == null) {
                cityLocator.notifyError(callback, -3, "")
            } else if (locationReq != null) {
                // Falls back to the admin area, so an empty city name with admin area Ontario
                // leaves both names Ontario.
                if (locationReq.city_name_ascii == null || locationReq.city_name_ascii!!.length == 0) {
                    locationReq.city_name_ascii = locationReq.admin_name_ascii ?: ""
                }

                // With both names empty, onLocationResolved gets an empty name and the raw
                // coordinates; if only the admin name is empty, neither branch runs and no
                // callback fires.
                if ((locationReq.city_name_ascii == null || locationReq.city_name_ascii!!.length == 0) && (locationReq.admin_name_ascii == null || locationReq.admin_name_ascii!!.length == 0)) {
                    callback.onLocationResolved(
                        locationReq.city_name_ascii ?: "",
                        location.longitude,
                        location.latitude
                    )
                } else if (locationReq.city_name_ascii!!.length > 0 && locationReq.admin_name_ascii!!.length > 0
                ) {
                    // The geocoded names fill both name pairs of the City, and its first and last
                    // fields stay empty.
                    val city1 = City(
                        "",
                        locationReq.iso,
                        locationReq.lat!!,
                        locationReq.lon!!,
                        locationReq.city_name_ascii!!,
                        locationReq.admin_name_ascii!!,
                        locationReq.city_name_ascii!!,
                        locationReq.admin_name_ascii!!,
                        ""
                    )
                    // The second argument prefers the fetched city and falls back to the geocoded
                    // one, so it is never null.
                    if (city != null) {
                        callback.onCityLocated(city1, city)
                    } else {
                        callback.onCityLocated(city1, city1)
                    }
                }
            } else if (city != null) {
                // Geocoding gave nothing but fetchCity succeeded, so the fetched city is passed as
                // both arguments.
                callback.onCityLocated(city, city)
            }

        }
    }


}
