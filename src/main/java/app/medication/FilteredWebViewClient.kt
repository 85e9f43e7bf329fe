/*
 * Picks WebView navigation by mode: mode 1 keeps every link inside the same view, while 0 and any
 * other value use the default WebViewClient behaviour.
 */
package app.medication

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class FilteredWebViewClient(
    private val mode: Int,
) :
    WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        when (mode) {
            0 -> {
                super.shouldOverrideUrlLoading(view, url)
            }
            1 -> {
                // A null url loads the empty string; returning true tells the WebView the
                // navigation was handled here.
                view?.loadUrl(url ?: "")
                true
            }
            else -> {
                super.shouldOverrideUrlLoading(view, url)
            }
        }

    /**
     * Every mode delegates to the default handler, so SSL errors get the platform's default
     * treatment.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        when (mode) {
            0 -> {
                super.onReceivedSslError(view, handler, error)
            }
            1 -> {
                super.onReceivedSslError(view, handler, error)
            }
            else -> {
                super.onReceivedSslError(view, handler, error)
            }
        }
    }
}
