/*
 * Registers a default-network callback with ConnectivityManager and turns its available and lost
 * events into NetworkState values on a LiveData. The single instance is built lazily by
 * getInstance, so registration happens on first access.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import app.common.toast.NetworkChecker
import app.network.NetworkState
import com.frame.mvvm.base.Ktx

/**
 * Publishes the connection state whenever the default network comes or goes. Created on first use;
 * observers see the state from the next change on.
 */
class NetworkStateMonitor private constructor() {

    val networkState: MutableLiveData<NetworkState> = MutableLiveData()

    init {
        val manager = Ktx.app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        try {
            manager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    networkState.postValue(NetworkState(isConnected = true))
                }

                override fun onLost(network: Network) {
                    // Losing the default network is not taken as offline: NetworkChecker decides
                    // the posted state.
                    networkState.postValue(NetworkState(isConnected = NetworkChecker.isNetworkAvailable()))
                }
            })
        } catch (e: Exception) {
            // A failed registration is only printed, and the monitor then posts nothing.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build one
         * instance and register one callback.
         */
        val lazyInstance: Lazy<NetworkStateMonitor> = lazy { NetworkStateMonitor() }

        @JvmStatic
        fun getInstance(): NetworkStateMonitor = lazyInstance.value
    }
}
