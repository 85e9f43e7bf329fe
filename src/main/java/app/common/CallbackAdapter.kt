/*
 * Implements several callback interfaces in one class; kind chooses the behaviour of apply and
 * toString. It also trims long stack traces, returns a new LinkedHashSet on each call to l, and
 * turns city-location results into stored values and events.
 */
package app.common

import app.ads.ContextRunnable
import app.anim.KvStore
import app.check.Objects
import app.error.ErrorResult
import app.location.event.CityChangedEvent
import app.function.Function
import app.location.CityLocator
import app.location.CityLocatorListener
import app.trace.Supplier
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.internal.play_billing.zzhe
import com.weather.model.City
import java.util.LinkedHashSet

class CallbackAdapter(val kind: Int) : Function, com.google.gson.internal.l, Supplier, CityLocatorListener {
    /**
     * Kind 1 unwraps its argument with zzc. Any other kind treats the argument as a Throwable and
     * returns a ChatRecoveryTask wrapping a ContextRunnable built from the error result.
     */
    override fun apply(param: Any): Any {
        return when (kind) {
            1 -> (param as zzhe).zzc()
            else -> {
                val error = ErrorResult.of(param as Throwable)
                Objects.requireNonNull(error, "exception is null")
                val e = ContextRunnable(error, 1)

                ChatRecoveryTask(e, 0)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun trim(origin: Array<StackTraceElement>): Array<StackTraceElement> {
        // 限制最大为1024个
        val MAX_DEPTH = 1024
        val THRESHOLD = 512
        // 如果大小没超过限制就直接返回
        if (origin.size <= MAX_DEPTH) {
            return origin
        }

        // 截取前512和后512个
        val retained = arrayOfNulls<StackTraceElement?>(MAX_DEPTH)
        // For example, 1500 frames keep indices 0 to 511 and 988 to 1499: 1024 entries, with every
        // slot filled. Traces of 1024 or fewer frames come back unchanged.
        origin.copyInto(retained, 0, 0, THRESHOLD)
        origin.copyInto(retained, THRESHOLD, origin.size - THRESHOLD)
        return retained as Array<StackTraceElement>
    }

    override fun l(): Any {
        return LinkedHashSet<Any?>()
    }

    override fun onLocationResolved(geoCoderCityName: String, longitude: Double, latitude: Double) {
        // Clears the stored city and sends a location event with code 0 and an empty message; the
        // name and coordinates go unused.
        KvStore.putObject(null, "key_gps_location_city", false)
        CityLocator.sendLocationEvent(0, "")
    }

    override fun onCityLocated(city1: City, city2: City) {
        // Stores the first city, then posts both cities in a CityChangedEvent keyed by the event
        // class name.
        KvStore.putObject(city1, "key_gps_location_city", false)
        ApplicationScopeViewModelProvider.getEventBusCore().postEvent(CityChangedEvent(city1, city2), CityChangedEvent::class.java.name)
    }

    override fun onError(errorCode: Int, msg: String) {
        CityLocator.sendLocationEvent(errorCode, msg)
    }

    override fun toString(): String {
        return when (kind) {
            5 -> "EmptyAction"
            else -> super.toString()
        }
    }
}
