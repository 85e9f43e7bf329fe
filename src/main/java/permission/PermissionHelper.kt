package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Location permission state as a level: 1 none granted, 3 coarse location, 4 fine location.
 * Levels below 3 lack the location permission.
 */
object PermissionHelper {

    fun locationPermissionLevel(context: Context): Int {
        val granted = { permission: String ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
        return when {
            granted(Manifest.permission.ACCESS_FINE_LOCATION) -> 4
            granted(Manifest.permission.ACCESS_COARSE_LOCATION) -> 3
            else -> 1
        }
    }
}
