package ad.pangle

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd

/** Holds a loaded Pangle banner until it is released (TaskDispatcher kind 11 destroys it). */
class PangleBannerHolder {
    @JvmField var bannerAd: PAGBannerAd? = null
}
