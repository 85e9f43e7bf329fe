package app.reward

import app.anim.KvStore
import com.weather.model.City

/**
 * The city of the last device position, used while the user has saved no city of their own.
 */
object RewardCallback {

    /** Coordinates of the last GPS fix (stored by LocationCallback); names stay empty. */
    fun getLocationCity(): City {
        val lon = KvStore.getDouble("key_gps_location_lon")
        val lat = KvStore.getDouble("key_gps_location_lat")
        return City("", "", lat, lon, "", "")
    }
}
