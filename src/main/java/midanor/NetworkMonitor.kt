package midanor

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import java.io.IOException
import okio.h0
import streams.Closeables
import supply.CachedSupplier

/**
 * The same fields hold different types depending on which constructor ran. Each method casts them
 * to the types its constructor stored.
 */
class NetworkMonitor : NetworkWatcher {
    @JvmField
    val receiver: Any?

    @JvmField
    val context: Any?

    @JvmField
    val networkManager: Any?

    @JvmField
    val adapter: Any?

    @JvmField
    var connected: Boolean = false

    constructor(
        action: Function1<*, *>?,
        connected: Boolean,
        adapter: BaseDataAdapter<*, *>?,
        recyclerView: RecyclerView?,
        callback: Function2<*, *, *>?,
    ) {
        this.context = action
        this.connected = connected
        this.adapter = adapter
        this.networkManager = recyclerView
        this.receiver = callback
    }

    override fun register(): Boolean {
        // Reads the state before registering, so connected is current even before the first
        // broadcast.
        this.connected = isConnected()
        try {
            (this.context as Context).registerReceiver(
                this.receiver as com.facebook.r_2,
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )
            return true
        } catch (e: SecurityException) {
            Log.isLoggable("ConnectivityMonitor", 5)
            return false
        }
    }

    fun abort() {
        // Here connected serves as a done flag, so only the first call goes on. Closing runs
        // outside the lock.
        synchronized(this.receiver as okhttp3.f) {
            if (this.connected) {
                return
            }
            this.connected = true
        }
        Closeables.closeQuietly(this.adapter as h0?)
        try {
            (this.context as com.google.firebase.messaging.n_2).b()
        } catch (e: IOException) {
            // failures while aborting are ignored
        }
    }

    fun isConnected(): Boolean {
        val activeNetworkInfo: NetworkInfo?
        try {
            activeNetworkInfo = ((this.networkManager as CachedSupplier).get() as ConnectivityManager).activeNetworkInfo
        } catch (e: RuntimeException) {
            Log.isLoggable("ConnectivityMonitor", 5)
            // If the connectivity service cannot be read, this reports connected rather than
            // offline.
            return true
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    override fun unregister() {
        val broadcastReceiver = this.receiver as com.facebook.r_2
        (this.context as Context).unregisterReceiver(broadcastReceiver)
    }

    constructor(context: Context, networkManager: CachedSupplier?, adapter: ConnectivityCallback?) {
        this.receiver = com.facebook.r_2(this, 4)
        // Uses the application context so the receiver does not keep an Activity alive.
        this.context = context.applicationContext
        this.networkManager = networkManager
        this.adapter = adapter
    }

    constructor(cache: okhttp3.f, editor: com.google.firebase.messaging.n_2) {
        this.receiver = cache
        this.context = editor
        this.adapter = editor.h(1)
        this.networkManager = okhttp3.e(cache, this, this.adapter as h0?)
    }
}
