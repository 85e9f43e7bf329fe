/*
 * Builds the AdMob-backed ad object for each format and answers the shared adapter questions for
 * this platform. Each create method wraps the listener it is given in a format-specific
 * implementation, except video, which returns null to its caller. The three bid notice URL
 * builders and getBidConfig all return null, so no bid URL work or bid config comes from here.
 * Error messages are classified by matching them against the keyword lists in AdMobErrorKeywords.
 */
package com.jalvator.ads.adapter.admob;

import ads.admob.reward.AdMobErrorKeywords;
import ads.admob.reward.AppOpenAdImpl;
import ads.admob.reward.BannerAdImpl;
import ads.admob.reward.RewardedInterstitialAdapter;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import bid.AdLossReason;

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

public class AdMobActualAdAdapter extends BaseActualAdAdapter {

    @Override
    public BaseAppOpenAdapter createAppOpen(AdEventListener listener) {
        return new AppOpenAdImpl(listener);
    }

    @Override
    public BaseBannerAdapter createBanner(AdEventListener listener) {
        // Only the banner has fields set after construction: size and price start at -1, the ids
        // start blank, and the handler is bound to the main looper so work posted through it runs
        // on the UI thread.
        BannerAdImpl bannerAd = new BannerAdImpl(listener);
        bannerAd.adSize = -1;
        bannerAd.adId = "";
        bannerAd.handler = new Handler(Looper.getMainLooper());
        bannerAd.adSourceId = "";
        bannerAd.adSourceInstanceId = "";
        bannerAd.cpmValue = -1.0;
        return bannerAd;
    }

    @Override
    public BaseInterstitialAdapter createInterstitial(AdEventListener listener) {
        return new app.ads.admob.InterstitialAdapter2(listener);
    }

    @Override
    public BaseNativeAdapter createNative(NativeAdEventListener listener) {
        return new app.ads.admob.NativeAdapter2(listener);
    }

    @Override
    public BaseRewardedAdapter createRewarded(AdEventListener listener) {
        return new ads.admob.reward.RewardedAdapter(listener);
    }

    @Override
    public DetachedAdAdapter createVideo(AdEventListener listener) {
        return null;
    }

    @Override
    public BaseRewardedInterstitialAdapter createRewardedInterstitial(AdEventListener listener) {
        return new RewardedInterstitialAdapter(listener);
    }

    @Override
    public boolean isSingleCache(int adPosition) {
        return false;
    }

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
        // Scans requestKeywords in array order and returns the first keyword that msg contains, so
        // when two keywords both appear the earlier entry wins; returns null when none match. msg
        // must not be null, because contains is called on it directly.
        for (String req : AdMobErrorKeywords.requestKeywords) {
            if (msg.contains(req)) {
                return req;
            }
        }
        return null;
    }

    @Override
    public String getShowErrPosition(String msg) {
        // Same first-match scan over showKeywords; for example, if msg contains only the second
        // entry, that entry is returned.
        for (String show : AdMobErrorKeywords.showKeywords) {
            if (msg.contains(show)) {
                return show;
            }
        }
        return null;
    }

    /**
     * Empty body: no bid setup runs for AdMob, which matches getBidConfig returning null.
     */
    @Override
    public void onSdkInit(Application context) {

    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return null;
    }
}
