/*
 * Tracks whether a default network is available. register reads the current active network, then
 * the callback sets connected on onAvailable and onLost. register returns false when no
 * ConnectivityManager is supplied or registration throws; unregister removes the same callback
 * object.
 */
package com.google.firebase.messaging

import android.net.ConnectivityManager
import android.net.Network
import midanor.ConnectivityCallback
import supply.CachedSupplier

/**
 * Watches the default network on API 24 and up through a ConnectivityManager network callback;
 * [connected] follows it once registered.
 */
class n_2(private val supplier: CachedSupplier?, private val callback: ConnectivityCallback?) {
    /**
     * Volatile so that readers on other threads see the callback's writes.
     */
    @Volatile
    var connected = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            connected = true
        }

        override fun onLost(network: Network) {
            connected = false
        }
    }

    fun register(): Boolean {
        val manager = supplier?.get() as ConnectivityManager? ?: return false
        // Sets a starting value before the first callback arrives.
        connected = manager.activeNetwork != null
        return try {
            manager.registerDefaultNetworkCallback(networkCallback)
            true
        } catch (e: RuntimeException) {
            false
        }
    }

    fun unregister() {
        (supplier?.get() as ConnectivityManager?)?.unregisterNetworkCallback(networkCallback)
    }
}
