/*
 * Forwards events whose names start with the case-sensitive prefix "gps" to a logger, gated by one
 * random draw made when the companion initializes, so every instance shares the outcome.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.t_2
import kotlin.random.Random

class GpsEventLogger(context: Context) {
    val logger = t_2(context)

    companion object {
        // enabled for roughly one in ten thousand instances
        val gpsLoggingEnabled: Boolean =
            Random.nextDouble() <= 0.0001
    }

    fun logGpsEvent(bundle: Bundle?, eventName: String) {
        if (gpsLoggingEnabled && eventName.startsWith("gps", false)) {
            logger.c(bundle, eventName)
        }
    }
}
