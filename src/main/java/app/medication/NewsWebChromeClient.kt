/*
 * Handles fullscreen video for a NewsWebView and forwards load progress to an optional
 * LoadingListener. onShowCustomView saves the activity's system UI flags in originalHeight and its
 * orientation in originalWidth. It then lays the video view over the decor view, hides the system
 * bars and forces landscape. onHideCustomView removes that view and restores both saved values.
 * All this state lives on the web view, so hiding relies on an earlier show having filled it.
 */
package app.medication

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.bp.healthtracker.ui.widget.NewsWebView

class NewsWebChromeClient(
    private val webView: NewsWebView,
    private val callback: LoadingListener?
) : WebChromeClient() {

    /**
     * Returns null while no custom view is shown; otherwise decodes a bitmap from the
     * application's resources by the literal id.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        if (webView.customView == null) {
            return null
        }
        return BitmapFactory.decodeResource(
            webView.context.applicationContext.resources,
            2130837573
        )
    }

    override fun onHideCustomView() {
        val systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        if (webView.context is Activity) {
            var decorView: View? = null
            val activity = webView.context as Activity ?: null
            if (activity != null) {
                decorView = activity.window.decorView
            }
            // The video view is only removed when the decor view is a FrameLayout, which matches
            // where onShowCustomView adds it.
            if (decorView is FrameLayout) {
                webView.customView?.let { decorView.removeView(it) }
                webView.customView = null
            }
            // Restores only values that were saved; neither field is cleared here.
            if (webView.originalHeight != null) decorView?.systemUiVisibility =
                webView.originalHeight!!
            if (webView.originalWidth != null) (webView.context as Activity).requestedOrientation =
                webView.originalWidth!!
            (webView.context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Notifies the page and clears customView even when the context is not an Activity.
        if (webView.customViewCallback != null) webView.customViewCallback!!.onCustomViewHidden()
        webView.customView = null
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        callback?.setProgress(newProgress)
    }

    /**
     * Receiving a title is taken as the signal that the page is ready.
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        callback?.isReady()
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // A second show request while a view is up hides the current view and returns, so the new
        // view is not added and its callback is not kept.
        if (webView.customView != null) {
            onHideCustomView()
            return
        }
        webView.customView = view
        if (webView.context is Activity) {
            webView.originalHeight =
                (webView.context as Activity).window.decorView.systemUiVisibility
            webView.originalWidth = (webView.context as Activity).requestedOrientation
            webView.customViewCallback = callback
            val decorView: View = (webView.context as Activity).window.decorView
            if (decorView is FrameLayout) {
                // -1 for both sizes is MATCH_PARENT, so the video covers the whole decor view.
                decorView.addView(
                    view,
                    FrameLayout.LayoutParams(-1, -1)
                )
            }
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
            (webView.context as Activity).requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            (webView.context as Activity).window.addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }
}
