/*
 * Shows the privacy page in a WebView under a toolbar tinted with the c1 color, and tears that
 * WebView down when the activity is destroyed. initView colors the status bar and toolbar, sets
 * the title, installs a FilteredWebViewClient and then loads a fixed page address. Other screens
 * launch it through the companion open function.
 */
package com.bp.healthtracker.ui.activity.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityPrivacyTermsBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

import app.log.AdPreferenceCodec

import app.medication.FilteredWebViewClient

/**
 * 隐私和协议
 */
class PrivacyTermsActivity : ToolbarActivity<BaseViewModel, ActivityPrivacyTermsBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        AdPreferenceCodec.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1))

        mToolbarBinding.root.background=ContextCompat.getDrawable(this, R.drawable.color_c1_1)
        setToolbarTitle(getString(R.string.blood_pressure_privacy))
        // The client is installed before loadUrl so that it also handles the very first page load.
        binding.webView.webViewClient=FilteredWebViewClient(1)
        binding.webView.loadUrl("https://www.app-site.example/privacy_policy.html")
    }



    override fun onDestroy() {
        super.onDestroy()
        // The WebView is removed from its parent before it is destroyed, so it is off the view
        // tree first. Any exception during this teardown is printed and swallowed, so onDestroy
        // still completes.
        try {
            binding.apply {
                (webView.parent as ViewGroup).removeView(webView)
                webView.removeAllViews()
                webView.destroyDrawingCache()
                webView.clearCache(true)
                webView.destroy()
            }
        }catch (e:Exception){
            e.printStackTrace()

        }

    }

    companion object {
        /**
         * A null activity makes this a no-op, because apply only runs on a non-null receiver.
         */
        fun open(activity: Activity?, isPrivacy: Boolean) {
            activity?.apply {
                startActivity(Intent(activity, PrivacyTermsActivity::class.java).apply {
                    putExtra("intent_is_privacy", isPrivacy)
                })
            }
        }
    }
}
