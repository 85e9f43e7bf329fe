package ads

import com.google.android.gms.common.GoogleApiAvailability

/**
 * Text for the error codes of Google Play services (ConnectionResult codes), as reported when a
 * location request fails.
 */
object ActivityTracker {
    fun describe(code: Int): String = GoogleApiAvailability.getInstance().getErrorString(code)
}
