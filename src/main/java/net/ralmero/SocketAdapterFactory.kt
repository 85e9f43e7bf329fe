package net.ralmero

import javax.net.ssl.SSLSocket

/** Makes the [SocketAdapter] for sockets it matches, once such a socket is seen. */
interface SocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun createAdapter(sslSocket: SSLSocket): SocketAdapter
}
