/*
 * Creates Mintegral ad objects for each supported format and fills price and loss macros into bid
 * result URLs. Banner, interstitial, app-open and native objects start with an empty ad id.
 * Rewarded and rewarded-interstitial objects are used as their constructors build them, and video
 * returns null. onSdkInit hands the application to the base bid config's initBid, and getBidConfig
 * names MintegralBidConfig. The three URL methods share one macro substitution and differ only in
 * the loss code they write.
 */
package com.jalvator.ads.adapter.mintegral;

import android.app.Application;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseAppOpenAdapter;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;
import com.jalvator.ads.optActualAd.impl.BaseInterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.NativeAdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseNativeAdapter;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;
import com.jalvator.ads.optActualAd.impl.BaseRewardedInterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.DetachedAdAdapter;

import ad.mintegral.MintegralBannerAd;
import ad.mintegral.MintegralInterstitialAd;
import ad.mintegral.MintegralNativeAd;
import ad.mintegral.MintegralRewardedAd;
import ad.mintegral.MintegralInterstitialVideoAd;
import ad.mintegral.MintegralSplashAd;

import bid.AdLossReason;

public class MintegralActualAdAdapter extends BaseActualAdAdapter {
    /**
     * Bid setup is tied to this SDK init hook rather than to the creation of ad objects.
     */
    @Override
    public void onSdkInit(Application application) {

        getBaseBidConfig().initBid(application);
    }

    @Override
    public BaseRewardedInterstitialAdapter createRewardedInterstitial(AdEventListener adEventListener) {
        return new MintegralInterstitialVideoAd(adEventListener);
    }

    @Override
    public BaseRewardedAdapter createRewarded(AdEventListener adEventListener) {
        return new MintegralRewardedAd(adEventListener);
    }

    @Override
    public BaseInterstitialAdapter createInterstitial(AdEventListener adEventListener) {
        final MintegralInterstitialAd mintegralInterstitialAd = new MintegralInterstitialAd(adEventListener);
        mintegralInterstitialAd.adId = "";
        return mintegralInterstitialAd;
    }

    @Override
    public BaseBannerAdapter createBanner(AdEventListener adEventListener) {
        final MintegralBannerAd mintegralBannerAd = new MintegralBannerAd(adEventListener);
        mintegralBannerAd.adId = "";
        return mintegralBannerAd;
    }

    @Override
    public BaseAppOpenAdapter createAppOpen(AdEventListener adEventListener) {
        MintegralSplashAd adHolder = new MintegralSplashAd(adEventListener);
        adHolder.adId = "";
        return adHolder;
    }

    @Override
    public DetachedAdAdapter createVideo(AdEventListener adEventListener) {
        return null;
    }

    @Override
    public BaseNativeAdapter createNative(NativeAdEventListener adNativeEventListener) {
        final MintegralNativeAd mintegralNativeAd = new MintegralNativeAd(adNativeEventListener);
        mintegralNativeAd.adId = "";
        return mintegralNativeAd;
    }

    /**
     * Single-cache applies to ad types 5, 2 and 4 only. Every other value, including unknown ones,
     * returns false.
     */
    @Override
    public boolean isSingleCache(int adType) {
        if (adType == 5) {
            return true;
        } else if (adType == 2) {
            return true;
        } else if (adType == 4) {
            return true;
        }
        return false;
    }

    @Override
    public String getRequestErrPosition(String thisPlacement) {
        return null;
    }

    @Override
    public String getShowErrPosition(String thisPlacement) {
        return null;
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return MintegralBidConfig.class;
    }

    /**
     * Both price macros get the same value, and String.replace swaps every occurrence of each. The
     * loss code is 102 for LOST_TO_HIGHER_BIDDER, 9 for AD_LOAD_FAIL and 2 for any other reason,
     * including null. For example, "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}" at price 1.5, lost to a
     * higher bidder, becomes "p=1.5&l=102".
     */
    @Override
    public String getBidLUrl(String bidLossUrl, OptAdInfoInner optAdInfo, double bidLossAuctionPrice, AdLossReason optAdLossReason) {
        // A null template returns null before replace is ever called on it.
        if (bidLossUrl == null) {
            return null;
        }
        final String replacePrice = bidLossUrl.replace("${AUCTION_PRICE}", Double.toString(bidLossAuctionPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(bidLossAuctionPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(optAdLossReason == AdLossReason.LOST_TO_HIGHER_BIDDER ? 102/*竞争更高*/ :
                        optAdLossReason == AdLossReason.AD_LOAD_FAIL ? 9 /*加载失败*/ : 2));
        return replacePrice;
    }

    /**
     * The win URL uses the same substitution with loss code 0. For example, "w=${MIN_BID_TO_WIN}"
     * at price 2.0 becomes "w=2.0".
     */
    @Override
    public String getBidBUrl(String bidWinUrl, OptAdInfoInner optAdInfo, double bidWinAuctionPrice) {
        if (bidWinUrl == null) {
            return null;
        }
        final String replacePrice = bidWinUrl.replace("${AUCTION_PRICE}", Double.toString(bidWinAuctionPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(bidWinAuctionPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
        return replacePrice;
    }

    /**
     * The no-bid URL is built exactly like the win URL, loss code 0 included, so it also carries
     * the price that was passed in.
     */
    @Override
    public String getBidNUrl(String bidNoBidUrl, OptAdInfoInner optAdInfo, double bidNoBidAuctionPrice) {
        if (bidNoBidUrl == null) {
            return null;
        }
        final String replacePrice = bidNoBidUrl.replace("${AUCTION_PRICE}", Double.toString(bidNoBidAuctionPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(bidNoBidAuctionPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
        return replacePrice;
    }

}
