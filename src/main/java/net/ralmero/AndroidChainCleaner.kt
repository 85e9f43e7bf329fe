/*
 * Validates a server certificate chain for a hostname through the platform trust manager
 * extensions and returns the chain they build. A CertificateException becomes an
 * SSLPeerUnverifiedException with the original kept as its cause. Equality and hashing go by the
 * identity of the wrapped X509TrustManager.
 */
package net.ralmero

import android.net.http.X509TrustManagerExtensions
import net.cert.ChainCleaner
import java.security.cert.CertificateException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * A chain cleaner that uses [X509TrustManagerExtensions].
 */
internal class AndroidChainCleaner(
    private val trustManager: X509TrustManager,
    private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : ChainCleaner() {
    @Throws(SSLPeerUnverifiedException::class)
    override fun cleanChain(hostname: String, chain: List<Certificate>): List<Certificate> {
        try {
            @Suppress("UNCHECKED_CAST")
            val certificates = (chain as List<X509Certificate>).toTypedArray()
            return this.x509TrustManagerExtensions.checkServerTrusted(
                certificates, "RSA", hostname
            ) // Returns List<X509Certificate>.
        } catch (ce: CertificateException) {
            val sslPeerUnverifiedException = SSLPeerUnverifiedException(ce.message)
            sslPeerUnverifiedException.initCause(ce)
            throw sslPeerUnverifiedException
        }
    }

    /**
     * Two cleaners are equal only when they wrap the same trust manager instance, which keeps
     * equals consistent with identityHashCode in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is AndroidChainCleaner && other.trustManager === this.trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
