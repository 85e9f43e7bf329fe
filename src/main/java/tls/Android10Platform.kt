/*
 * Android 10 and later TLS platform: socket adapters are built once and filtered to the supported
 * ones. Each TLS call then searches that list in order for the first adapter that matches the
 * socket, and that adapter either configures the socket or reports the negotiated protocol.
 */
package tls

import net.ralmero.Android10SocketAdapter
import net.ralmero.AndroidChainCleaner
import adapter.ConscryptHolder
import net.ralmero.DelegatingSocketAdapter
import adapter.OpenSslHolder
import adapter.PlayProviderHolder
import adapter.SocketAdapter
import android.os.Build
import android.security.NetworkSecurityPolicy
import cert.ChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

class Android10Platform : TlsPlatform() {

    // 只保留当前环境支持的 socket 适配器
    private val providers: List<SocketAdapter> = listOf(
        Android10SocketAdapter.buildIfSupported(),
        DelegatingSocketAdapter(PlayProviderHolder.playProviderFactory),
        DelegatingSocketAdapter(ConscryptHolder.factory),
        DelegatingSocketAdapter(OpenSslHolder.factory),
    ).filter { it.isSupported() }

    /**
     * Falls back to the superclass cleaner when AndroidChainCleaner.buildIfSupported returns null.
     */
    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): ChainCleaner =
        AndroidChainCleaner.buildIfSupported(trustManager) ?: super.buildCertificateChainCleaner(trustManager)

    /**
     * When no adapter matches the socket, the socket is left unchanged and Unit is returned.
     */
    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) = providers.find { it.matchesSocket(sslSocket) }?.configureTls(sslSocket, hostname, protocols) ?: Unit

    override fun selectProtocol(sslSocket: SSLSocket): String? =
        providers.find { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)

    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    companion object {
        // Requires both isAndroid() and an SDK level of at least 29.
        val isAndroid10OrLater = isAndroid() && Build.VERSION.SDK_INT >= 29
    }
}
