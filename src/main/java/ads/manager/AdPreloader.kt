package ads.manager

import android.app.Activity
import app.api.UserSession
import app.remoteconfig.RemoteConfigHelper
import com.ads.base.model.ShowType

/**
 * 按广告类型预加载远程配置里的广告位，类型为空时全部预加载。
 */
object AdPreloader {

    @JvmStatic
    fun preload(activity: Activity, adType: ShowType?) {
        if (UserSession.isVipValid()) {
            return
        }
        val config = RemoteConfigHelper.getPolyConfig()
        val app = activity.application
        when (adType) {
            ShowType.Inter -> InterstitialManager.loadInterstitial(app, config.inters)
            ShowType.Mix -> NativeManager.loadNative(app, config.native)
            ShowType.Banner -> BannerAdManager.loadBanner(app, config.banner)
            ShowType.Reward -> RewardAdHolder.loadRewardAd(app, config.reward)
            ShowType.Open -> AppOpenManager.loadAppOpen(app, config.open)
            else -> {
                AppOpenManager.loadAppOpen(app, config.open)
                InterstitialManager.loadInterstitial(app, config.inters)
                NativeManager.loadNative(app, config.native)
                BannerAdManager.loadBanner(app, config.banner)
            }
        }
    }
}
