/*
 * Wraps a SocketAdapterFactory and builds its adapter lazily from the first socket the factory
 * matches, then reuses that adapter for later calls. Until an adapter exists, configureTls does
 * nothing and getSelectedProtocol returns null.
 */
package net.ralmero

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

internal class DelegatingSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {
    /**
     * Once set, the delegate is kept and is used even for sockets the factory would not match.
     */
    private var delegate: SocketAdapter? = null

    /**
     * Always true; whether a socket is handled is decided per socket by matchesSocket.
     */
    override fun isSupported(): Boolean {
        return true
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(sslSocket)
    }

    /** Returns the delegate, creating it if the factory matches the socket.  */
    @Synchronized
    fun selectDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if ((delegate == null) && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.createAdapter(sslSocket)
        }
        return delegate
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol?>
    ) {
        selectDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return selectDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }
}
