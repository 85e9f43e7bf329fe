/*
 * Base class for a per-platform ad SDK binding, found by platform id in AdapterRegistry. The
 * ActualAd kinds call one factory method per ad type, each given the listener that relays events
 * back to the ad. Native ads take a NativeAdEventListener; the other types take an
 * AdEventListener. The binding also supplies a lazily created bid config, bid URLs built from an
 * original URL, ad info and price, and error positions for show and request errors.
 */
package com.jalvator.ads.optActualAd.ad;

import android.app.Application;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseRewardedInterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.DetachedAdAdapter;
import com.jalvator.ads.optActualAd.impl.BaseNativeAdapter;
import com.jalvator.ads.optActualAd.impl.BaseAppOpenAdapter;
import com.jalvator.ads.optActualAd.impl.NativeAdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;
import com.jalvator.ads.optActualAd.impl.BaseInterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;

import bid.AdLossReason;

public abstract class BaseActualAdAdapter {

    /**
     * Each platform decides the answer per ad type.
     */
    public abstract boolean isSingleCache(int adType);

    public abstract BaseBannerAdapter createBanner(AdEventListener adEventListener);

    public abstract BaseInterstitialAdapter createInterstitial(AdEventListener adEventListener);

    public abstract DetachedAdAdapter createVideo(AdEventListener adEventListener);

    public abstract BaseRewardedAdapter createRewarded(AdEventListener adEventListener);

    public abstract BaseAppOpenAdapter createAppOpen(AdEventListener adEventListener);

    public abstract BaseNativeAdapter createNative(NativeAdEventListener nativeAdEventListener);

    public abstract BaseRewardedInterstitialAdapter createRewardedInterstitial(AdEventListener adEventListener);

    /**
     * Created at most once per instance by getBaseBidConfig.
     */
    private BaseBidConfig baseBidConfig;

    public abstract Class<? extends BaseBidConfig> getBidConfig();

    /**
     * Synchronized so concurrent callers share one instance. It creates the instance reflectively
     * from the class returned by getBidConfig, which needs an accessible no-argument constructor.
     * If that creation throws, the exception is ignored and null is returned, and the next call
     * tries again.
     */
    public synchronized BaseBidConfig getBaseBidConfig() {
        if (baseBidConfig == null) {
            try {
                baseBidConfig = getBidConfig().newInstance();
            } catch (Exception ignored) {

            }
        }
        return baseBidConfig;
    }

    public abstract void onSdkInit(Application application);

    public abstract String getBidBUrl(String originBUrl, OptAdInfoInner adInfoInner, double price);

    /**
     * Like the other bid URL methods, but it also takes the reason for the loss.
     */
    public abstract String getBidLUrl(String originLUrl, OptAdInfoInner adInfoInner, double price, AdLossReason adLossReason);

    public abstract String getBidNUrl(String originNUrl, OptAdInfoInner adInfoInner, double price);

    public abstract String getShowErrPosition(String error);
    public abstract String getRequestErrPosition(String error);

}
