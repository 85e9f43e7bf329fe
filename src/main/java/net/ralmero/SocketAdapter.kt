package net.ralmero

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/** Sets up TLS extensions (ALPN) on the SSL sockets of one provider and reads the protocol chosen. */
interface SocketAdapter {
    fun isSupported(): Boolean

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol?>)

    fun getSelectedProtocol(sslSocket: SSLSocket): String?
}
