package common

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import ads.callback.AdCallbackHub
import app.log.AdPreferenceCodec
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import events.LocationErrorCallback
import locationerrors.PositionErrorListener
import locationupdates.PositionListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Request helper; [kind] 3 is CityLocator's device-position requests (fused provider first, the
 * platform LocationManager as fallback), any kind is also the okhttp callback HttpUtils.postJson
 * hands its request to (the outcome is only logged).
 */
class LocationRequestHelper(val kind: Int) : Callback {

    /** The hub CityLocator's failure handler reads; its target is the fused client of the last request. */
    val target = AdCallbackHub(null, kind)

    /**
     * One fused-provider fix: [onLocated] gets the location (null when none is known),
     * [onFailed] the Play-services availability code of [context] when the request fails.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(context: Context, highAccuracy: Boolean, onLocated: PositionListener, onFailed: LocationErrorCallback) {
        try {
            val client = LocationServices.getFusedLocationProviderClient(context)
            target.target = client
            val priority = if (highAccuracy) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY
            client.getCurrentLocation(priority, null)
                .addOnSuccessListener { onLocated.onPositionChanged(it) }
                .addOnFailureListener { onFailed.onLocationError(availability(context)) }
        } catch (e: Exception) {
            onFailed.onLocationError(availability(context))
        }
    }

    /**
     * One platform fix from the network provider (GPS when [useGps] or the network provider is
     * off): [listener] gets the location, [errorListener] -1 when no provider can be asked.
     */
    @SuppressLint("MissingPermission")
    fun startPositionUpdates(context: Context, useGps: Boolean, listener: PositionListener, errorListener: PositionErrorListener) {
        try {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val provider = if (!useGps && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                LocationManager.NETWORK_PROVIDER
            } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationManager.GPS_PROVIDER
            } else if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                LocationManager.NETWORK_PROVIDER
            } else {
                errorListener.onPositionError(-1)
                return
            }
            manager.requestSingleUpdate(provider, object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    listener.onPositionChanged(location)
                }

                @Deprecated("Deprecated in Java")
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                }

                override fun onProviderEnabled(provider: String) {
                }

                override fun onProviderDisabled(provider: String) {
                    errorListener.onPositionError(-1)
                }
            }, Looper.getMainLooper())
        } catch (e: Exception) {
            errorListener.onPositionError(-1)
        }
    }

    private fun availability(context: Context): Int = try {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
    } catch (e: Throwable) {
        -1
    }

    override fun onFailure(call: Call, e: IOException) {
        AdPreferenceCodec.logError("Downsampler($kind) request failed: $e", "PressureLog")
    }

    override fun onResponse(call: Call, response: Response) {
        AdPreferenceCodec.logDebug("Downsampler($kind) response ${response.code}", "PressureLog")
        response.close()
    }
}
