/*
 * Looks up the trusted issuer of a certificate by calling a reflected lookup method on a trust
 * manager and unwrapping the TrustAnchor it returns.
 */
package tls

import okhttp3.internal.tls.TrustRootIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * 通过反射调用 trustManager 上的 findByIssuerAndSignature 方法，查找签发 cert 的受信任证书。
 */
data class CustomTrustRootIndex internal constructor (
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method,
) : TrustRootIndex {
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        return try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
            trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            // An access failure is rethrown as an AssertionError rather than reported as no match.
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the lookup method is read as no issuer found, so null is
            // returned.
            null
        }
    }
}
