/*
 * Plugs into DelegatingSocketAdapter as a SocketAdapterFactory. Because matchesSocket returns
 * false, selectDelegate never creates its ProviderSocketAdapter.
 */
package net.ralmero

import net.platform.ProviderTlsPlatform
import javax.net.ssl.SSLSocket

/**
 * Only queries [ProviderTlsPlatform] support; never matches a socket.
 */
internal class Android10AdapterFactory : SocketAdapterFactory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        ProviderTlsPlatform.isSupported
        return false
    }

    override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
        return ProviderSocketAdapter()
    }
}
