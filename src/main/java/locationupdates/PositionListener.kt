package locationupdates

import android.location.Location

/** Told the device position once a position request succeeds. */
interface PositionListener {
    fun onPositionChanged(location: Location?)
}
