/*
 * Creates the Iron ad objects that the mediation layer asks for and answers its per-platform
 * queries. Only banner, interstitial and rewarded get an object, each wrapping the given event
 * listener; the other create methods return null. The bid URL hooks, error positions and bid
 * config class all return null. isSingleCache returns true for every ad type.
 */
package com.jalvator.ads.adapter.iron;

import android.app.Application;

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

import altenor.IronBannerAd;
import altenor.IronInterstitialAd;
import altenor.IronRewardedAd;

import bid.AdLossReason;

public class IronActualAdAdapter extends BaseActualAdAdapter {

    /**
     * No bid notification URL is built for this platform: the loss, no-bid and win hooks all
     * return null, whatever URL, price or reason is passed in.
     */
    @Override
    public String getBidLUrl(String bidLossUrl, OptAdInfoInner optAdInfo, double bidLossAuctionPrice, AdLossReason optAdLossReason) {
        return null;
    }

    @Override
    public String getBidNUrl(String bidNoBidUrl, OptAdInfoInner optAdInfo, double bidNoBidAuctionPrice) {
        return null;
    }

    @Override
    public String getBidBUrl(String bidWinUrl, OptAdInfoInner optAdInfo, double bidWinAuctionPrice) {
        return null;
    }

    @Override
    public void onSdkInit(Application application) {

    }

    /**
     * The banner is given an empty ad id when it is created, unlike the interstitial and rewarded
     * objects, whose ids are left as their constructors set them.
     */
    @Override
    public BaseBannerAdapter createBanner(AdEventListener adEventListener) {
        IronBannerAd ad = new IronBannerAd(adEventListener);
        ad.adId = "";
        return ad;
    }

    @Override
    public BaseAppOpenAdapter createAppOpen(AdEventListener adEventListener) {
        return null;
    }

    @Override
    public BaseInterstitialAdapter createInterstitial(AdEventListener adEventListener) {
        return new IronInterstitialAd(adEventListener);
    }

    @Override
    public BaseRewardedAdapter createRewarded(AdEventListener adEventListener) {
        return new IronRewardedAd(adEventListener);
    }

    @Override
    public BaseRewardedInterstitialAdapter createRewardedInterstitial(AdEventListener adEventListener) {
        return null;
    }

    @Override
    public DetachedAdAdapter createVideo(AdEventListener adEventListener) {
        return null;
    }

    @Override
    public BaseNativeAdapter createNative(NativeAdEventListener adNativeEventListener) {
        return null;
    }

    /**
     * Returns true for any ad type value, with no per-type check.
     */
    @Override
    public boolean isSingleCache(int adType) {
        return true;
    }

    @Override
    public String getRequestErrPosition(String thisPlacement) {
        return null;
    }

    @Override
    public String getShowErrPosition(String thisPlacement) {
        return null;
    }

    /**
     * A null here means no BaseBidConfig subclass is named for this platform, whereas
     * MintegralActualAdAdapter names MintegralBidConfig.
     */
    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return null;
    }
}
