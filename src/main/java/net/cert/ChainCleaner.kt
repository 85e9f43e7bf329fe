package net.cert

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException

/** Turns the certificates a server sent into the chain from it to a trusted root. */
abstract class ChainCleaner {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun cleanChain(hostname: String, chain: List<Certificate>): List<Certificate>
}
