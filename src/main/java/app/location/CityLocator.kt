/*
 * Stores and reads the user's current city in the key-value store, and starts location lookups.
 * The companion readers return the saved city name, state and coordinates. When nothing is saved,
 * most of them fall back to RewardCallback.getLocationCity(). Writes go through saveLocationCity,
 * which saveUserChoose calls only after isLocationChange reports a difference or the caller forces
 * it. startPositionUpdates checks the location permission level: below 3 it asks the server for
 * the city on an IO coroutine, otherwise it asks for device updates through requestManager.
 * Results reach a CityLocatorListener, and sendLocationEvent posts a LocationEvent to the app-wide
 * event bus.
 */
package app.location

import android.app.Activity
import android.content.Context
import androidx.transition.a_2
import app.anim.KvStore
import app.core.ActionDispatcher
import app.constants.WeatherLauncher
import app.event.LocationEvent
import app.log.AdPreferenceCodec
import app.reward.RewardCallback
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.exoplayer2.analytics.o
import com.tencent.mmkv.MMKV
import com.weather.model.City
import common.LocationRequestHelper
import exception.NewsApiProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LocationHelper
import permission.PermissionHelper
import java.lang.ref.WeakReference

public class CityLocator {

    /**
     * Each CityLocator owns its own helper, and the companion entry points build a new CityLocator
     * per call, so no location request state is shared between calls.
     */
    val requestManager = LocationRequestHelper(3)

    companion object {
        val TAG: String = CityLocator::class.java.getSimpleName()

        @JvmStatic
        fun locate(context: Context, silentPermission: Boolean = false, listener: CityLocatorListener? = null) {
            // Passes false where requestLocate passes true; the result reaches listener only when
            // one was given, and with silentPermission it is also posted as a location event.
            CityLocator().startPositionUpdates(context, false, ActionDispatcher(8, listener, silentPermission));
        }

        fun requestLocate(activity: Activity) {
            // No listener: the result is only posted as a location event.
            CityLocator().startPositionUpdates(activity, true, ActionDispatcher(8, null, true));
        }

        @JvmStatic
        fun isGuideHidden(): Boolean {
            // A stored city name hides the guide at once; the timestamp and the modify-page flag
            // only matter while no city is saved.
            val city = KvStore.getString("key_location_db_city_name", false);
            if (city.isEmpty()) {
                // 未从本地打开过修改页且首次启动未超过 24 小时时不隐藏引导
                val openedModifyFromLocal = KvStore.getBoolean("key_location_open_modify_from_local")
                val bootFirst = KvStore.getInt("key_boot_first_timestamp", false);
                // bootFirst is in seconds, so the current time is divided by 1000 first; with
                // bootFirst 1,000,000 the guide hides once now passes 1,086,400, which is 86,400
                // seconds (24 hours) later.
                if (openedModifyFromLocal || System.currentTimeMillis()/1000 - bootFirst>24*3600) {
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        }

        fun getCurrentCity(): City {
           // The stored country value fills both the country and iso fields of the returned City,
           // and the coordinates come back as stored, with no fallback.
           var iso =  KvStore.getString("key_location_country", false);
           var name =  KvStore.getString("key_location_db_city_name", false);
           var name_ascii =  KvStore.getString("key_location_db_city_name_ascii", false);
           var admin_name =  KvStore.getString("key_location_db_city_state_name", false);
           var admin_name_ascii =  KvStore.getString("key_location_db_city_state_name_ascii", false);
           var lat =  KvStore.getDouble("key_location_lat");
           var lon =  KvStore.getDouble("key_location_lon");
           AdPreferenceCodec.logDebug("CityLocator >> getCurrentCity  cityName=${name}  lat=${lat}  lon=${lon}", TAG);
            return City(iso, iso, lat,lon, name, admin_name,  name_ascii, admin_name_ascii);
        }

        fun isBadgeHidden(): Boolean {
            // Set by onOpenLocationModify(false), while the flag from onOpenLocationModify(true)
            // feeds isGuideHidden.
            return KvStore.getBoolean("key_location_open_modify_from_my")
        }

        fun onOpenLocationModify(isFromLocal : Boolean ) {
            if (isFromLocal) {
                try {
                    // Writes go straight to the MMKV instance, using the default one when KvStore
                    // has none; failures are printed and ignored so that opening the page never
                    // throws.
                    val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV();
                    mmkv.encode("key_location_open_modify_from_local", true);
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            } else {
                try {
                    val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV();
                    mmkv.encode("key_location_open_modify_from_my", true);
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
        }

        public fun getCurrentCityState(): Pair<String, String> {
            var name = KvStore.getString("key_location_db_city_name", false);
            var admin_name = KvStore.getString("key_location_db_city_state_name", false);
            var pair : Pair< String, String>? = null;
            // A saved name wins and a missing state becomes an empty second value; only when no
            // name is saved does the fallback city supply both values.
            if (name.isNotEmpty()) {
                pair = if (admin_name.isNotEmpty()) {
                    Pair(name, admin_name);
                } else {
                    Pair(name, "");
                }
            } else {
                val city = RewardCallback.getLocationCity();
                pair = Pair(city.cityName, city.stateName);
            }
            AdPreferenceCodec.logDebug("CityLocator getCurrentCityState[$pair]", TAG);
            return pair;
        }

        fun getCurrentCityName(): String {
            var name = KvStore.getString("key_location_db_city_name", false);
            var admin_name = KvStore.getString("key_location_db_city_state_name", false);
            var result : String;
            // Joins with a bare comma, e.g. "Austin,Texas", unlike City.displayName, which adds a
            // space; the fallback branch joins both fields even when its state is empty.
            if (name.isNotEmpty()) {
                result = if (admin_name.isNotEmpty()) {
                    "$name,$admin_name";
                } else {
                    name;
                }
            } else {
                val city = RewardCallback.getLocationCity();
                result = "${city.cityName},${city.stateName}"
            }
            AdPreferenceCodec.logDebug("CityLocator getCurrentCityName[$result]", TAG);
            return result;
        }

        fun getCurrentCityNameASCII(): String {
            // Reads the ASCII variants saved by saveLocationCity, but the fallback branch uses the
            // fallback city's plain cityName and stateName.
            var name = KvStore.getString("key_location_db_city_name_ascii", false);
            var admin_name = KvStore.getString("key_location_db_city_state_name_ascii", false);
            var result : String;
            if (name.isNotEmpty()) {
                result = if (admin_name.isNotEmpty()) {
                    "$name,$admin_name";
                } else {
                    name;
                }
            } else {
                val city = RewardCallback.getLocationCity();
                result = "${city.cityName},${city.stateName}"
            }
            AdPreferenceCodec.logDebug("CityLocator getCurrentCityName[$result]", TAG);
            return result;
        }
        fun isManualLocation() : Boolean{
            // Holds the flag saved by saveLocationCity, which saveUserChoose fills from its
            // autoPermit argument.
            var useManualLocation = KvStore.getBoolean("key_location_use_manual")
            return useManualLocation;
        }

        fun getCurrentCityDisplayName() : String{
            var name = "";
            try {
                val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV();
                // Reads MMKV directly, so a missing key gives null; that becomes an empty name,
                // which then selects the fallback city's displayCityName.
                val value = mmkv.decodeString("key_location_db_city_name");
                if (value != null) {
                    name = value;
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
            if(name.isEmpty()){
                val city = RewardCallback.getLocationCity();
                name = city.displayCityName
            }
            return  name;
        }

        fun getCityName(): String {
            var name = "";
            try {
                val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV();
                val value = mmkv.decodeString("key_location_db_city_name");
                if (value != null) {
                    name = value;
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
            if(name.isEmpty()){
                // City.displayCityName returns cityName, so this gives the same result as
                // getCurrentCityDisplayName.
                val city = RewardCallback.getLocationCity();
                name = city.cityName
            }
            return name;
        }


        public fun saveLocationCity(useManualLocation : Boolean, cityName : String, cityNameAscii: String, stateName : String, stateNameAscii : String, lon : Double, lat : Double) {
            // KvStore.putDouble below takes the value before the key, unlike putString and
            // putBoolean.
            KvStore.putBoolean("key_location_use_manual", useManualLocation, false);
            KvStore.putString("key_location_db_city_name", cityName, false);
            KvStore.putString("key_location_db_city_name_ascii", cityNameAscii, false);
            KvStore.putString("key_location_db_city_state_name", stateName, false);
            KvStore.putString("key_location_db_city_state_name_ascii", stateNameAscii, false);
            KvStore.putDouble(lon, "key_location_lon");
            KvStore.putDouble(lat, "key_location_lat");
        }

        public fun saveUserChoose(city: City, autoPermit: Boolean, isNeedForceSetLocation: Boolean = false) {

            // Writes only when the name or state differs from what is stored, or the stored
            // longitude is 0.0; e.g. choosing Austin, Texas again after it was saved is skipped
            // unless isNeedForceSetLocation is true.
            val locationChange = isLocationChange(city.cityName, city.stateName)
            AdPreferenceCodec.logError("                    city.lat=${city.lat}", TAG);
            if (locationChange) {
                // autoPermit is stored as the manual-location flag that isManualLocation reads.
                saveLocationCity(autoPermit, city.cityName,  city.cityNameAscii,  city.stateName, city.stateNameAscii,  city.lng, city.lat);
            } else if (isNeedForceSetLocation) {
                saveLocationCity(autoPermit, city.cityName,  city.cityNameAscii,  city.stateName,  city.stateNameAscii,  city.lng, city.lat);
            }
        }

        fun isLocationChange(dbCityName: String, dbStateName : String): Boolean {
            val db_city_name = KvStore.getString("key_location_db_city_name", false)
            val db_city_state_name = KvStore.getString("key_location_db_city_state_name", false)

            val lon = KvStore.getDouble("key_location_lon")
            // A stored longitude of exactly 0.0 counts as a change, so a city with no saved
            // coordinates is rewritten even when its names match.
            return !db_city_name.equals(dbCityName) || !db_city_state_name.equals(dbStateName) || lon == 0.0
        }

        public fun sendLocationEvent(refreshType: Int, msg : String) {
            val event = LocationEvent(refreshType, msg);
            // The event class name is the bus key, so subscribers must listen under
            // LocationEvent's class name.
            ApplicationScopeViewModelProvider.getEventBusCore().postEvent(event, LocationEvent::class.java.getName())
        }


        /**
         * 获取当前显示的城市经纬度
         */
        public fun getCurrentLonLat(): Pair< Double, Double>{
            val lon= KvStore.getDouble("key_location_lon");
            val lat = KvStore.getDouble("key_location_lat");
            // Only both coordinates at exactly 0.0 count as unset; a single zero coordinate is
            // returned as stored.
            if (lon == 0.0 && lat == 0.0) { //未设置
                val city = RewardCallback.getLocationCity();
                return Pair(city.lng, city.lat);
            }
            return Pair(lon, lat);
        }
    }

    fun notifyError(
        callback: CityLocatorListener,
        code: Int,
        msg: String,
    ) {
        // Logs first, then forwards the code and message unchanged to the listener on the calling
        // thread.
        LocationHelper.logError("CityLocator onGetCurrentLocationError code=$code, msg=$msg", TAG)
        callback.onError(code, msg)
    }

    suspend fun fetchCity(): City? {
        var city: City? = null
        try {
            WeatherLauncher.ensureInitialized()
            // execute() runs the request synchronously on the current thread, so it must run off
            // the main thread, as the IO coroutine in startPositionUpdates does.
            val baseResponse = NewsApiProvider.api.getLocation().execute().body()
            val locationCity = baseResponse?.data?.city

            if (locationCity != null) {
                // Country, iso and timezone stay empty, and the ASCII names fill both the plain
                // and ASCII fields, so cityName equals cityNameAscii.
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

        // Null means either no city in the response body or an exception from initialisation or
        // the request.
        return city
    }

    fun startPositionUpdates(context: Context, isRefresh: Boolean, callback: CityLocatorListener) {
        LocationHelper.logDebug("CityLocator startPositionUpdates", "PressureLog")
        val contextReference: WeakReference<Context> = WeakReference(
            context as Context?
        )
        val checked = PermissionHelper.locationPermissionLevel(context.applicationContext)
        // 0 is not a valid permission level
        if (checked == 0) {
            throw NullPointerException()
        }
        // levels below 3 lack the location permission
        if (checked - 3 < 0) {
            // A new scope on the IO dispatcher per call, so in both outcomes the listener is
            // called on a background thread.
            CoroutineScope(Dispatchers.IO).launch {
                val city = fetchCity()
                if (city == null) { // 没有定位权限
                    LocationHelper.logDebug(
                        "CityLocator startPositionUpdates >> CODE_ERROR_PERMISSION_NOT_GRANTED",
                        TAG
                    )
                    // Any failed server lookup is reported as code -1 with an empty message,
                    // whatever the cause.
                    notifyError(callback, -1, "")
                } else {
                    // The same City goes in both listener arguments, since the server lookup
                    // yields only one.
                    callback.onCityLocated(city, city)
                }

            }
        } else {
            LocationHelper.logDebug("CityLocator startPositionUpdates 有定位权限", TAG)
            // The same ref is passed to both the success and failure handlers.
            val locatedRef = Ref.BooleanRef()
            val onLocated = a_2(locatedRef, this, isRefresh, callback)
            val onFailed = o(locatedRef, this, context, isRefresh, callback)
            // onLocated and onFailed receive the outcome of the device request, and the shared
            // locatedRef links them.
            requestManager.requestLocationUpdates(context, false, onLocated, onFailed)
        }
    }
}
