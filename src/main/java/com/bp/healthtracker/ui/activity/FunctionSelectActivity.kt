/*
 * A screen where the user picks one of three features or skips, with every choice routed through
 * one launcher in the companion object. The launcher maps the choice to a tag and logs an event
 * with that tag, plus the source from the launching intent's JSON extra when there is one. It
 * records the choice in FunctionManager and rewrites that extra so its source is paired with the
 * new tag. It then preloads, records a launch mark and starts MainActivity with this activity's
 * extras from the interstitial callback. A native ad loads into the ad container and reloads
 * itself when asked.
 */
package com.bp.healthtracker.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ads.base.model.NativeViewType
import com.bp.healthtracker.databinding.ActivityFunctionSelectBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

import ads.AdManager

import adutil.AdTracker

import analytics.EventLogger

import callback.NativeAdCallback

import click.ClickHelper

import feature.FunctionManager
import feature.FunctionManager.FunctionType

import app.common.toast.GsonHolder

import model.FunctionTag

import monitor.LaunchMonitor

import preload.Preloader

import statusbar.StatusBarUtil

import strings.StringDecoder

import util.TextHelper

class FunctionSelectActivity : BaseActivity<BaseViewModel, ActivityFunctionSelectBinding>() {
    private companion object {
        /**
         * Skip passes null, which falls to the else branch for the DEFAULT tag and is later
         * selected as FunctionType.DEFAULT.
         */
        private fun launchMainWithType(activity: FunctionSelectActivity, type: FunctionType?) {
            val productId = when (type) {
                FunctionType.SECOND -> FunctionTag.SECOND.tag
                FunctionType.THIRD -> FunctionTag.THIRD.tag
                else -> FunctionTag.DEFAULT.tag
            }
            val p = Pair(StringDecoder.decode("", ""), productId)
            // This is non-null only when the intent carries the JSON extra. The stored pair's
            // first element is kept and re-paired with the chosen tag, then written back into this
            // activity's intent. That write must happen before putExtras below so that
            // MainActivity receives the rewritten value.
            val p2: Pair<String, String>? =
                activity.intent?.getStringExtra(StringDecoder.decode("", ""))?.let { str ->
                    val source = GsonHolder.getGson().fromJson(str, Pair::class.java)
                    activity.intent.putExtra(
                        StringDecoder.decode("", ""), GsonHolder.getGson().toJson(Pair(source.first, productId))
                    )
                    Pair(StringDecoder.decode("", ""), source.first.toString())
                }
            // The two branches differ only in the type passed to select, and null becomes DEFAULT.
            if (type != null) {
                EventLogger.logEvent(StringDecoder.decode("", ""), p, p2)
                FunctionManager.select(type)
            } else {
                EventLogger.logEvent(StringDecoder.decode("", ""), p, p2)
                FunctionManager.select(FunctionType.DEFAULT)
            }
            val intent = Intent()
            Preloader.preload()
            LaunchMonitor.record()
            intent.setClass(activity, MainActivity::class.java)
            // This copies every extra of this activity's intent, including the pair rewritten
            // above.
            intent.putExtras(activity.intent)
            // MainActivity is started only inside this callback, so navigation waits until the
            // interstitial flow calls back.
            AdManager.showInterstitial(activity,
                StringDecoder.decode("", ""), false) {
                    activity.startActivity(intent)
                }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        LaunchMonitor.record()
        StatusBarUtil.apply(window, true)
        // The source event is logged only when the JSON extra is present, and its first element is
        // logged as a string.
        intent?.getStringExtra(StringDecoder.decode("", ""))?.let {
            val source = GsonHolder.getGson().fromJson(it, Pair::class.java)
            EventLogger.logEvent(
                StringDecoder.decode("", ""),
                Pair(StringDecoder.decode("", ""), source.first.toString())
            )
        }
        val binding = requireBinding()
        binding.tvTitle.let {
            TextHelper.applyStyle(it, 0)
            ClickHelper.setOnClick(binding.ivDefault) { launchMainWithType(this@FunctionSelectActivity, FunctionType.DEFAULT) }
            ClickHelper.setOnClick(binding.ivSecond) { launchMainWithType(this@FunctionSelectActivity, FunctionType.SECOND) }
            ClickHelper.setOnClick(binding.ivThird) { launchMainWithType(this@FunctionSelectActivity, FunctionType.THIRD) }
            ClickHelper.setOnClick(binding.tvSkip) { launchMainWithType(this@FunctionSelectActivity, null) }
        }
        loadNativeAd(binding)
    }

    private fun loadNativeAd(binding: ActivityFunctionSelectBinding) {
        AdManager.loadNative(
            binding.layoutAd.adContainer,
            NativeViewType.Native1,
            StringDecoder.decode("", ""),
            object : NativeAdCallback() {
                // A reload calls loadNativeAd again with the same binding, which registers a fresh
                // callback each time.
                override fun onReload() {
                    this@FunctionSelectActivity.loadNativeAd(binding)
                }

                override fun onAdImpression() {
                    AdTracker.track("", "", binding.layoutAd.adRoot, 8)
                }

                // The callback counts as inactive once the activity is finishing or destroyed.
                override fun isActive(): Boolean =
                    !this@FunctionSelectActivity.isFinishing && !isDestroyed

                // INVISIBLE hides the placeholder but keeps its layout space, unlike GONE.
                override fun onAdFailedToLoad(integer: Int?) {
                    binding.layoutAd.adPlaceholder.visibility = View.INVISIBLE
                }
            }
        )
    }
}
