/*
 * A WebView that sets up its own settings at construction, tears itself down fully in destroy, and
 * fades the host screen's tvMore view in or out as the page scrolls. The scroll callback must be a
 * DelegatingListener that wraps an ActivityNewsOriginalBinding, because onScrollChanged reaches
 * the view through that cast. setProgressListener swaps in a NewsWebChromeClient tied to this
 * view.
 */
package com.bp.healthtracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.isVisible
import app.common.action.SwitchAnimatorListener
import app.ads.bridge.DelegatingListener
import com.bp.healthtracker.databinding.ActivityNewsOriginalBinding
import com.bumptech.glide.f
import app.medication.LoadingListener
import app.medication.FilteredWebViewClient
import app.medication.NewsWebChromeClient
import components.ScrollChangedCallback

class NewsWebView(context: Context, attrs: AttributeSet?) :
    WebView(context, attrs, 0) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY


        settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            defaultTextEncodingName = "UTF-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            // setLayerType is a View method, so inside this settings block it applies to the
            // WebView itself, not to WebSettings.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setDatabaseEnabled(true)
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
        }

        webViewClient = FilteredWebViewClient(0)
    }

    override fun destroy() {
        try {
            // When there is no parent the cast throws; that is caught so the cleanup below still
            // runs, and a failure there still reaches super.destroy.
            val parent=parent as ViewGroup
            parent.removeView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            stopLoading()
            clearHistory()
            clearCache(true)
            onPause()
            removeAllViews()
            destroyDrawingCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.destroy()
    }


    var originalHeight: Int? = null

    var originalWidth: Int?= null

    var customView: View?=null
    var customViewCallback: WebChromeClient.CustomViewCallback?=null

    var scrollChangedCallback: ScrollChangedCallback?=null
        private set

    /**
     * 滚动的时候 属性动画  隐藏/显示 tvMore
     *
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedCallback?.let {
            // A positive dy means the page scrolled down; for example, t moving from 100 to 140
            // gives 40, which is above OFFSET and fades tvMore out.
            val dy = t - oldt
            f.q("setOnScrollChangedCallback dy:$dy")
            val binding =
                (it as DelegatingListener).delegate as ActivityNewsOriginalBinding
            val view = binding.tvMore
            val OFFSET = 30
            // The exact alpha checks skip both branches while a fade is in progress, so a fade is
            // never restarted midway.
            if (dy > OFFSET && view.alpha == 1f) {

                view.animate()
                    .setDuration(500)
                    .alpha(0f)
                    .setListener(SwitchAnimatorListener(binding, 0))


            } else if (dy < 0 && view.alpha == 0f) {

                view.isVisible = true
                // Removes the listener set for the fade-out so it is not attached to this fade-in.
                view.animate().setListener(null)
                view.animate().setDuration(500)
                    .alpha(1f)
            }
        }
    }

    fun setOnScrollChangedCallback(scrollChangedCallback: ScrollChangedCallback) {
        this.scrollChangedCallback = scrollChangedCallback
    }

    fun setProgressListener(block: LoadingListener){
        webChromeClient = NewsWebChromeClient(this, block)
    }
}
