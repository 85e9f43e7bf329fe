/*
 * Acts either as a connectivity watcher or as a one-shot guard around an OkHttp cache entry write;
 * its loosely typed fields mean different things depending on the constructor used. Built from a
 * Context, it registers a receiver for connectivity-change broadcasts and answers isConnected
 * through a ConnectivityManager supplier, and register must come before unregister. Built from a
 * Cache and a DiskLruCache.Editor, the cache is the lock, the editor is kept for abort, and
 * networkManager wraps the entry's body sink. There, connected works as a done flag: whichever of
 * abort or closing the wrapped sink comes first proceeds, and the other returns.
 */
package midanor

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import java.io.IOException
import okhttp3.internal.closeQuietly
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingSink
import okio.Sink
import supply.CachedSupplier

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

    /**
     * This constructor only stores the given values. Register, unregister, abort and isConnected
     * each cast the fields to types that the other constructors supply.
     */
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
        // The state is sampled before registering, so connected is updated even when registration
        // then fails.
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
        // This locks on the same cache object that the wrapped sink's close uses, so only the
        // first of the two sets connected and continues.
        synchronized(this.receiver as okhttp3.Cache) {
            if (this.connected) {
                return
            }
            this.connected = true
        }
        (this.adapter as Sink?)?.closeQuietly()
        try {
            (this.context as DiskLruCache.Editor).abort()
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
            return true
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    override fun unregister() {
        val broadcastReceiver = this.receiver as com.facebook.r_2
        (this.context as Context).unregisterReceiver(broadcastReceiver)
    }

    constructor(context: Context, networkManager: CachedSupplier?, adapter: ConnectivityCallback?) {
        // The receiver is built around this monitor, and the application context is kept in place
        // of the one passed in.
        this.receiver = com.facebook.r_2(this, 4)
        this.context = context.applicationContext
        this.networkManager = networkManager
        this.adapter = adapter
    }

    constructor(cache: okhttp3.Cache, editor: DiskLruCache.Editor) {
        this.receiver = cache
        this.context = editor
        // The body sink for index 1 of the entry is what the forwarding wrapper below writes
        // through.
        this.adapter = editor.newSink(1)
        // The cache body sink: closing it commits the entry once, unless abort() came first.
        this.networkManager = object : ForwardingSink(this.adapter as Sink) {
            override fun close() {
                synchronized(cache) {
                    if (connected) return
                    connected = true
                }
                // The underlying sink is closed before the editor commits, so the body is complete
                // when the entry is committed.
                super.close()
                editor.commit()
            }
        }
    }
}
