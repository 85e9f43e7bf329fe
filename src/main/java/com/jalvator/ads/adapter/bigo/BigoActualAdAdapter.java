/*
 * Supplies Bigo-backed ad objects for the app-open, banner, interstitial, native and rewarded
 * formats, each wrapping the listener it is given. Video and rewarded-interstitial return null. So
 * do all three bid notice URL builders, both error-position lookups and the bid config. This
 * platform therefore does no URL-based bid notification or keyword error matching here, and
 * onSdkInit does nothing.
 */
package com.jalvator.ads.adapter.bigo;

import android.app.Application;

import bid.AdLossReason;

import app.bigo.impl.BigoNativeAd;
import app.bigo.impl.BigoRewardAd;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseRewardedInterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.DetachedAdAdapter;
import com.jalvator.ads.optActualAd.impl.BaseNativeAdapter;
import com.jalvator.ads.optActualAd.impl.BaseAppOpenAdapter;
import com.jalvator.ads.optActualAd.impl.NativeAdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;
import com.jalvator.ads.optActualAd.impl.BaseInterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;

public class BigoActualAdAdapter extends BaseActualAdAdapter {

    @Override
    public BaseAppOpenAdapter createAppOpen(AdEventListener listener) {
        // The app-open adapter is the only one here with a field set after construction; its adId
        // starts blank.
        app.bigo.impl.SplashAdapter2 appOpenAd = new app.bigo.impl.SplashAdapter2(listener);
        appOpenAd.adId = "";
        return appOpenAd;
    }

    @Override
    public BaseBannerAdapter createBanner(AdEventListener listener) {
        return new app.bigo.impl.BannerAdapter2(listener);
    }

    @Override
    public BaseInterstitialAdapter createInterstitial(AdEventListener listener) {
        return new app.bigo.impl.InterstitialAdapter2(listener);
    }

    @Override
    public BaseNativeAdapter createNative(NativeAdEventListener listener) {
        return new BigoNativeAd(listener);
    }

    @Override
    public BaseRewardedAdapter createRewarded(AdEventListener listener) {
        return new BigoRewardAd(listener);
    }

    @Override
    public DetachedAdAdapter createVideo(AdEventListener listener) {
        return null;
    }

    @Override
    public BaseRewardedInterstitialAdapter createRewardedInterstitial(AdEventListener listener) {
        return null;
    }

    @Override
    public boolean isSingleCache(int adPosition) {
        return false;
    }

    /**
     * All three bid URL builders ignore their arguments and return null, so no notice URL is
     * produced for Bigo.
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

    /**
     * Returns null for every message, so no Bigo failure is mapped to a request keyword; the
     * show-side lookup below does the same.
     */
    @Override
    public String getRequestErrPosition(String msg) {
        return null;
    }

    @Override
    public String getShowErrPosition(String msg) {
        return null;
    }

    @Override
    public void onSdkInit(Application context) {

    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return null;
    }
}
