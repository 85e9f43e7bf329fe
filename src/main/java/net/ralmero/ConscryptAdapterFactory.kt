/*
 * Matches a socket only when the Conscrypt platform is supported and the socket itself is a
 * Conscrypt socket. DelegatingSocketAdapter therefore creates a ConscryptSocketAdapter only for
 * those sockets.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import net.platform.ConscryptTlsPlatform
import org.conscrypt.Conscrypt

/** Creates a [ConscryptSocketAdapter] for Conscrypt sockets.  */
internal class ConscryptAdapterFactory : SocketAdapterFactory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return ConscryptTlsPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
    }

    override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
        return ConscryptSocketAdapter()
    }
}
