/*
 * Builds Topon ad adapters for the shared framework. Interstitial, app-open, banner, rewarded and
 * native adapters are created around the given listener with an empty unit id, state -1 and
 * revenue 0.0. Video and rewarded interstitial yield null. The error-mapping, bid-config and
 * bid-URL hooks all return null, and onSdkInit does nothing, so Topon takes no part in the URL
 * macro handling the Pangle adapter performs.
 */
package com.jalvator.ads.adapter.topon;

import android.app.Application;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;
import com.jalvator.ads.optActualAd.impl.BaseRewardedInterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.DetachedAdAdapter;
import com.jalvator.ads.optActualAd.impl.BaseAppOpenAdapter;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;
import com.jalvator.ads.optActualAd.impl.OptActualAdEventListener;
import com.jalvator.ads.optActualAd.impl.OptActualNativeAdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseInterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.RewardedInterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;

import topon.ToponAppOpen;
import topon.ToponBanner;
import topon.ToponInterstitial;
import topon.ToponNative;
import topon.ToponReward;

import bid.AdLossReason;

public class ToponActualAdapter extends BaseActualAdAdapter {
    @Override
    public BaseAppOpenAdapter createInterstitial(OptActualAdEventListener optActualAdEventListener) {
        ToponInterstitial toponInterstitial = new ToponInterstitial(optActualAdEventListener);
        toponInterstitial.adUnitId = "";
        // Interstitial, app-open and banner all start at state -1, count 0 and revenue 0.0.
        toponInterstitial.state = -1;
        toponInterstitial.count = 0;
        toponInterstitial.revenue = 0.0;
        return toponInterstitial;
    }

    @Override
    public BaseRewardedAdapter createAppOpen(OptActualAdEventListener optActualAdEventListener) {
        ToponAppOpen toponAppOpen = new ToponAppOpen(optActualAdEventListener);
        toponAppOpen.adUnitId = "";
        toponAppOpen.state = -1;
        toponAppOpen.count = 0;
        toponAppOpen.revenue = 0.0;
        return toponAppOpen;
    }

    @Override
    public BaseRewardedInterstitialAdapter createBanner(OptActualAdEventListener optActualAdEventListener) {
        ToponBanner toponBanner = new ToponBanner(optActualAdEventListener);
        toponBanner.adUnitId = "";
        toponBanner.count = 0;
        toponBanner.state = -1;
        toponBanner.revenue = 0.0;
        return toponBanner;
    }

    @Override
    public BaseInterstitialAdapter createRewarded(OptActualAdEventListener optActualAdEventListener) {
        ToponReward toponReward = new ToponReward(optActualAdEventListener);
        // Unlike interstitial, app-open and banner, the rewarded adapter does not set count here.
        toponReward.adUnitId = "";
        toponReward.state = -1;
        toponReward.revenue = 0.0;
        return toponReward;
    }

    @Override
    public DetachedAdAdapter createVideo(OptActualAdEventListener optActualAdEventListener) {
        // No Topon video adapter, so this format returns null.
        return null;
    }

    @Override
    public RewardedInterstitialAdapter createRewardedInterstitial(OptActualAdEventListener optActualAdEventListener) {
        // Rewarded interstitial is likewise unsupported and returns null.
        return null;
    }

    @Override
    public BaseBannerAdapter createNative(OptActualNativeAdEventListener optActualNativeAdEventListener) {
        ToponNative toponNative = new ToponNative(optActualNativeAdEventListener);
        toponNative.adUnitId = "";
        toponNative.state = -1;
        toponNative.revenue = 0.0;
        // Native also starts with loaded false, alongside the shared state -1 and zero revenue; it
        // does not set count.
        toponNative.loaded = false;
        return toponNative;
    }

    /**
     * No work is done here; ATSDK.init is called from ToponPlatform.initPlatform instead.
     */
    @Override
    public void onSdkInit(Application application) {

    }

    @Override
    public String getShowErrPosition(String reason) {
        // Topon error text is never mapped, so every reason yields null.
        return null;
    }

    @Override
    public String getRequestErrPosition(String reason) {
        // Request errors are not mapped either; the result is always null.
        return null;
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        // Null means Topon supplies no bid config class.
        return null;
    }

    @Override
    public boolean isSingleCache(int format) {
        return false;
    }

    @Override
    public String getBidNUrl(String nurl, OptAdInfoInner optAdData, double bidRevenue) {
        // All three bid URL builders return null whatever the input, with no macro substitution.
        return null;
    }

    @Override
    public String getBidBUrl(String burl, OptAdInfoInner optAdData, double bidRevenue) {
        return null;
    }

    @Override
    public String getBidLUrl(String lurl, OptAdInfoInner optAdData, double bidRevenue, AdLossReason reason) {
        return null;
    }

}
