/*
 * Asks the connectivity service whether the active network offers internet, reading its network
 * capabilities from API 23 on and the older network info below that; a missing connectivity
 * service counts as offline.
 */
package app.common.toast

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.frame.mvvm.base.Ktx

/** Whether the device has a usable network right now. */
object NetworkChecker {

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = Ktx.app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No active network, or no capabilities for it, gives false.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            @Suppress("DEPRECATION")
            manager.activeNetworkInfo?.isConnected == true
        }
    }

    @JvmStatic
    fun isConnected(): Boolean = isNetworkAvailable()
}
