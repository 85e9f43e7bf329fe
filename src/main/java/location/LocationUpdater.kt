package location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback

/** Location client and the callback that receives its updates. */
class LocationUpdater(val client: FusedLocationProviderClient, val callback: LocationCallback)
