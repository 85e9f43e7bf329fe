/*
 * Configures TLS on sockets that the platform SSLSockets API accepts. It enables session tickets,
 * sets the ALPN protocol list built from the given protocols, and reads back the negotiated
 * protocol.
 */
package net.ralmero

import android.net.ssl.SSLSockets
import net.platform.TlsPlatform
import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Uses the platform [SSLSockets] API together with [SSLSocket.getApplicationProtocol] and
 * [SSLSocket.setApplicationProtocols].
 */
internal class Android10SocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return okhttp3.internal.platform.android.Android10SocketAdapter.isSupported()
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol?>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // getSSLParameters returns a copy, so the changed parameters must be set back on the
            // socket for the ALPN list to apply.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray<String>()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            throw IOException("Android internal error", iae)
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // Null and an empty string both mean no protocol was negotiated, and both give null.
        return if ((protocol == null) || (protocol == "")) null else protocol
    }
}
