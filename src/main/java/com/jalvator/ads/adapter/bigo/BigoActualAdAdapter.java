package com.jalvator.ads.adapter.bigo;

import android.app.Application;

import bid.AdLossReason;

import app.bigo.impl.BigoNativeAd;
import app.bigo.impl.BigoRewardAd;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BannerAdapter2;
import com.jalvator.ads.optActualAd.impl.DetachedAdAdapter;
import com.jalvator.ads.optActualAd.impl.DrawAdapter;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter2;
import com.jalvator.ads.optActualAd.impl.NativeAdEventListener;
import com.jalvator.ads.optActualAd.impl.NativeAdapter2;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;
import com.jalvator.ads.optActualAd.impl.SplashAdapter2;

/**
 * Adapter factory for the Bigo platform. It covers app open, banner, interstitial, native and
 * rewarded.
 */
public class BigoActualAdAdapter extends BaseActualAdAdapter {

    @Override
    public InterstitialAdapter2 createAppOpen(AdEventListener listener) {
        app.bigo.impl.SplashAdapter2 appOpenAd = new app.bigo.impl.SplashAdapter2(listener);
        // The app-open ad starts with an empty unit id.
        appOpenAd.adId = "";
        return appOpenAd;
    }

    @Override
    public NativeAdapter2 createBanner(AdEventListener listener) {
        return new app.bigo.impl.BannerAdapter2(listener);
    }

    @Override
    public RewardedAdapter createInterstitial(AdEventListener listener) {
        return new app.bigo.impl.InterstitialAdapter2(listener);
    }

    @Override
    public DrawAdapter createNative(NativeAdEventListener listener) {
        return new BigoNativeAd(listener);
    }

    @Override
    public SplashAdapter2 createRewarded(AdEventListener listener) {
        return new BigoRewardAd(listener);
    }

    /**
     * Video and rewarded interstitial are not offered, so these return null and callers must
     * handle that.
     */
    @Override
    public DetachedAdAdapter createVideo(AdEventListener listener) {
        return null;
    }

    @Override
    public BannerAdapter2 createRewardedInterstitial(AdEventListener listener) {
        return null;
    }

    @Override
    public boolean isSingleCache(int adPosition) {
        return false;
    }

    /**
     * No bid URL substitution and no error keyword matching here. These methods return null for
     * any input.
     */
    @Override
    public String getBidLUrl(String bidLUrl, OptAdInfoInner adInfo, double bidfloor, AdLossReason lossReason) {
        return null;
    }

    @Override
    public String getBidBUrl(String bidBUrl, OptAdInfoInner adInfo, double winBidPrice){
        return null;
    }

    @Override
    public String getBidNUrl(String bidNUrl, OptAdInfoInner adInfo, double winBidPrice){
        return null;
    }

    @Override
    public String getRequestErrPosition(String msg) {
        return null;
    }

    @Override
    public String getShowErrPosition(String msg) {
        return null;
    }

    /**
     * No work after SDK init.
     */
    @Override
    public void onSdkInit(Application context) {

    }

    /**
     * There is no bid config class for this platform.
     */
    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return null;
    }
}
