/*
 * Shows a URL in a web view under a toolbar. initView takes the URL from saved state and then from
 * the intent extra, which wins if both exist. It then shows the URL in tvUrl, loads it, and posts
 * ActionRunnable on tvMore three seconds later. Back press walks the web view's history before
 * closing. The URL is saved under the same key that start uses for the launch extra.
 */
package com.bp.healthtracker.ui.activity.news

import app.common.action.NewsOriginalClickListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.bridge.DelegatingCallback
import loading.ViewLoadingHelper
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityNewsOriginalBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.background.jobs.ActionRunnable
import app.ads.bridge.DelegatingListener
import app.log.AdPreferenceCodec

class NewsOriginalActivity : BaseActivity<BaseViewModel, ActivityNewsOriginalBinding>() {

    var url: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        val data = KEY_DATA
        if (savedInstanceState != null) {
            val savedUrl = savedInstanceState.getString(data)
            savedUrl?.let { url = savedUrl }
        }

        val extraUrl = intent.getStringExtra(data)
        extraUrl?.let {
            url = it
        }

        binding.apply {

            applyStatusBarPadding(isDarkMode(), layoutRoot)
            AdPreferenceCodec.setStatusBarColor(
                this@NewsOriginalActivity,
                ContextCompat.getColor(this@NewsOriginalActivity, R.color.c1)
            )

            tvUrl.text = url

            // Progress changes go to DelegatingCallback code 2 and scroll changes to
            // DelegatingListener code 3.
            webView.setProgressListener(DelegatingCallback(this, 2))
            webView.setOnScrollChangedCallback(DelegatingListener(this, 3))
            // A null URL loads an empty string.
            webView.loadUrl(url ?: "")

            ViewLoadingHelper.setDebouncedClick(tvMore, NewsOriginalClickListener(this@NewsOriginalActivity, 0))
            ViewLoadingHelper.setDebouncedClick(ivToolbarBack, NewsOriginalClickListener(this@NewsOriginalActivity, 1))
            // Posted once through tvMore, 3000 ms after setup.
            tvMore.postDelayed(ActionRunnable(this, 14), 3000L)
        }
    }

    override fun onBackPressed() {
        // Each back press first steps back one page; the activity closes only when no history is
        // left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        url?.let { outState.putString(KEY_DATA, it) }
    }

    companion object {
        val KEY_DATA: String = "key_data"

        /**
         * Launch NewsOriginalActivity
         */
        fun start(context: Activity, news: String) {
            // The string goes in as the KEY_DATA extra, which initView reads as the URL.
            val intent = Intent()
            intent.setClass(context, NewsOriginalActivity::class.java)
            intent.putExtra(KEY_DATA, news)
            context.startActivity(intent)
        }
    }
}
