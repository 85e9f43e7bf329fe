package app.network

/** The connection state that NetworkStateMonitor publishes on each change of the default network. */
data class NetworkState(val isConnected: Boolean)
