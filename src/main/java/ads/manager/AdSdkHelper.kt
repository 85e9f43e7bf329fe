/*
 * Holds the ad SDK setup and converts between this app's ad model and the OptAdSdk types. initSdk
 * must run first: it stores adConfig, which loadAds and BannerAdManager later read for ad unit
 * ids. loadAds hands each configured id array to the manager for that format. toPlatform and
 * toSceneType translate SDK ad info and show types for the banner listener and the report task.
 * The only state is the adConfig field, shared by every caller through this object.
 */
package ads.manager

import android.app.Activity
import android.app.Application
import android.os.Build
import android.webkit.WebView
import ads.callback.AdCallbackHub
import app.bridge.IdCallbackBridge
import app.codec.GifFrameEncoder
import app.util.AppUtils
import ads.config.AdInitConfig
import ads.config.AdEventCallback
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.OptAdSdk
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptAdSceneType
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig

/**
 * 广告SDK初始化与平台映射。
 * <p>需先调用 [initSdk] 设置 [adConfig]，否则 [loadAds] 不会加载任何广告。
 */
object AdSdkHelper {
    /**
     * Stays null until initSdk runs. While null, loadAds returns without loading, and
     * showBanner loads with an empty id array.
     */
    @JvmStatic
    var adConfig: AdInitConfig? = null

    /**
     * 初始化广告 SDK。
     * @param adBuilder  广告配置建造器
     * @param callback   SDK 初始化完成回调（可为 null）
     */
    @JvmStatic
    fun initSdk(context: Application, adBuilder: AdInitConfig, callback: AdEventCallback?) {
        // Stored first, so the config stays visible to loadAds and showBanner even if a later step
        // throws.
        adConfig = adBuilder
        AdCallbackHub.getInstance().target = GifFrameEncoder()
        // Combines values from adBuilder with fixed ones: empty channel, media source and
        // campaign, the local config and strategy folder names, and background auto-load turned
        // off.
        val config = OptAdSdkConfig.Builder()
            .setAppId(adBuilder.appId)
            .setAppKey(adBuilder.appKey)
            .setAppName(adBuilder.appName)
            .setAppIconId(adBuilder.appIconId)
            .setAdUrl(adBuilder.adUrl)
            .setAdEventUrl(adBuilder.adEventUrl)
            .setChannel("")
            .setDebug(adBuilder.debug)
            .setEnableLog(adBuilder.enableLog)
            .setLanguage(adBuilder.language)
            .setLocalConfig("ad_config")
            .setToponLocalStrategyDir("localStrategy")
            .setDisableAutoLoadInBackground(true)
            .setMediaSource("")
            .setCampaign("")
            .setFilterForegroundActivity(adBuilder.filterForegroundActivity)
            .setAssistCallback(androidx.transition.a_2(context, adBuilder, 20, callback))
            .setIdCallback(IdCallbackBridge(5, adBuilder, callback))
            .build()
        try {
            // WebView.setDataDirectorySuffix exists from API 28. Android needs a separate WebView
            // data directory for each process that uses WebView. The call must come before any
            // WebView is created in that process, or it throws; the catch below absorbs that.
            if (Build.VERSION.SDK_INT >= 28) {
                val processName = AppUtils.getProcessName(context)
                // 非主进程使用独立的 WebView 数据目录
                if (context.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
            // 忽略异常，继续初始化广告 SDK
        }
        // The SDK is initialized only once per process. A second initSdk call still replaces
        // adConfig and the log flag, but the SDK keeps its first config.
        if (!OptAdSdk.isInitialize()) {
            com.bumptech.glide.f.p("初始化自聚合", "CustomAdManager")
            OptAdSdk.initialize(context, config)
        } else {
            com.bumptech.glide.f.p("自聚合已初始化过", "CustomAdManager")
        }
        AppUtils.logEnabled = adBuilder.enableLog
        // Success is always reported, even when the SDK was already initialized. An exception
        // thrown by OptAdSdk.initialize is not caught, so it would skip this call.
        callback?.onInitialized(true)
    }

    /**
     * Maps the SDK's numeric platform id to a Platform. A null info, a null id or an unlisted id
     * all give Platform.Other; for example, id 20 gives Platform.Max and id 5 gives
     * Platform.Other.
     */
    @JvmStatic
    fun toPlatform(info: OptAdInfo?): Platform {
        val platformId = info?.getPlatformId()
        val platform = if (platformId != null) {
            when (platformId) {
                4 -> Platform.Admob
                6 -> Platform.Pangle
                7 -> Platform.IronSource
                9 -> Platform.Applovin
                10 -> Platform.Unity
                11 -> Platform.Facebook
                13 -> Platform.Inmobi
                14 -> Platform.Mintegral
                19 -> Platform.Bigo
                20 -> Platform.Max
                24 -> Platform.Helium
                26 -> Platform.Topon
                else -> Platform.Other
            }
        } else {
            Platform.Other
        }
        return platform
    }

    /**
     * Mix becomes the NATIVE scene. Open, and any type not listed, falls back to OPEN.
     */
    @JvmStatic
    fun toSceneType(type: ShowType): OptAdSceneType {
        return if (ShowType.Mix == type) {
            OptAdSceneType.NATIVE
        } else if (ShowType.Reward == type) {
            OptAdSceneType.REWARD
        } else if (ShowType.Inter == type) {
            OptAdSceneType.INTER
        } else if (ShowType.Banner == type) {
            OptAdSceneType.BANNER
        } else if (ShowType.Open == type) {
            OptAdSceneType.OPEN
        } else {
            OptAdSceneType.OPEN
        }
    }

    /**
     * Loads one format, or all four when type is null, in the order reward, interstitial, native,
     * banner. Nothing is loaded before initSdk sets adConfig, for a format whose id array is null,
     * or for a type with no branch, such as Open.
     */
    @JvmStatic
    fun loadAds(activity: Activity, type: ShowType?) {
        val adBuilder = adConfig ?: return

        if (type == null) {
            val idsForReward = adBuilder.adIds
            if (idsForReward != null) {
                val rewardIds = idsForReward.rewardIds
                if (rewardIds != null) {
                    RewardAdHolder.loadRewardAd(activity, rewardIds)
                }
            }
            val idsForInter = adBuilder.adIds
            if (idsForInter != null) {
                val interIds = idsForInter.interIds
                if (interIds != null) {
                    InterstitialManager.loadInterstitial(activity, interIds)
                }
            }
            val idsForNative = adBuilder.adIds
            if (idsForNative != null) {
                val nativeIds = idsForNative.nativeIds
                if (nativeIds != null) {
                    NativeManager.loadNative(activity, nativeIds)
                }
            }
            val idsForBanner = adBuilder.adIds
            if (idsForBanner != null) {
                val bannerIds = idsForBanner.bannerIds
                if (bannerIds != null) {
                    BannerAdManager.loadBanner(activity, bannerIds)
                }
            }
        } else when (type) {
            // Mix loads native ads, matching its NATIVE scene in toSceneType.
            ShowType.Mix -> {
                val adIds = adBuilder.adIds
                if (adIds != null) {
                    val nativeIds = adIds.nativeIds
                    if (nativeIds != null) {
                        NativeManager.loadNative(activity, nativeIds)
                    }
                }
            }
            ShowType.Reward -> {
                val adIds = adBuilder.adIds
                if (adIds != null) {
                    val rewardIds = adIds.rewardIds
                    if (rewardIds != null) {
                        RewardAdHolder.loadRewardAd(activity, rewardIds)
                    }
                }
            }
            ShowType.Inter -> {
                val adIds = adBuilder.adIds
                if (adIds != null) {
                    val interIds = adIds.interIds
                    if (interIds != null) {
                        InterstitialManager.loadInterstitial(activity, interIds)
                    }
                }
            }
            ShowType.Banner -> {
                val adIds = adBuilder.adIds
                if (adIds != null) {
                    val bannerIds = adIds.bannerIds
                    if (bannerIds != null) {
                        BannerAdManager.loadBanner(activity, bannerIds)
                    }
                }
            }
            else -> {
            }
        }
    }
}
