package net.platform

import okhttp3.Protocol

/** TLS helpers shared by the socket adapters. */
object TlsPlatform {
    /** The ALPN names of [protocols]; HTTP/1.0 has none and is left out. */
    @JvmStatic
    fun alpnProtocolNames(protocols: List<Protocol?>): List<String> =
        protocols.filterNotNull().filter { it != Protocol.HTTP_1_0 }.map { it.toString() }
}
