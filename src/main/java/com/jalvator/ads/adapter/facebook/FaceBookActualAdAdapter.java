/*
 * Builds Audience Network-backed banner, interstitial, native and rewarded ad objects with blank
 * placement ids, while app-open, video and rewarded-interstitial return null. It also fills
 * auction macros in bid notice URLs. getBidConfig names FaceBookBidConfig, and onSdkInit calls
 * initBid on the config held by the base class. Error messages are classified by the first
 * matching keyword in FaceBookErrorKeywords.
 */
package com.jalvator.ads.adapter.facebook;

import android.app.Application;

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

import facebookads.FaceBookBanner;
import facebookads.FaceBookErrorKeywords;
import facebookads.FaceBookInterstitial;
import facebookads.FaceBookNative;
import facebookads.FaceBookRewarded;

public class FaceBookActualAdAdapter extends BaseActualAdAdapter {

    @Override
    public BaseAppOpenAdapter createAppOpen(AdEventListener listener) {
        return null;
    }

    @Override
    public BaseBannerAdapter createBanner(AdEventListener listener) {
        FaceBookBanner bannerAd = new FaceBookBanner(listener);
        bannerAd.placementId = "";
        return bannerAd;
    }

    @Override
    public BaseInterstitialAdapter createInterstitial(AdEventListener listener) {
        // Interstitial and rewarded objects also set retryCount to 0, so each new object starts
        // with no retries counted.
        FaceBookInterstitial interstitialAd = new FaceBookInterstitial(listener);
        interstitialAd.placementId = "";
        interstitialAd.retryCount = 0;
        return interstitialAd;
    }

    @Override
    public BaseNativeAdapter createNative(NativeAdEventListener listener) {
        FaceBookNative nativeAd = new FaceBookNative(listener);
        nativeAd.placementId = "";
        return nativeAd;
    }

    @Override
    public BaseRewardedAdapter createRewarded(AdEventListener listener) {
        FaceBookRewarded rewardedAd = new FaceBookRewarded(listener);
        rewardedAd.placementId = "";
        rewardedAd.retryCount = 0;
        return rewardedAd;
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

    @Override
    public String getBidLUrl(String bidLUrl, OptAdInfoInner adInfo, double bidfloor, AdLossReason lossReason) {
        // A loss URL gets the floor price in both price macros and a loss code chosen from
        // lossReason. LOST_TO_HIGHER_BIDDER gives 102, AD_LOAD_FAIL gives 9, and any other value,
        // including null, gives 2. For example, a floor of 1.5 with AD_LOAD_FAIL turns
        // ${AUCTION_PRICE}&${AUCTION_LOSS} into 1.5&9. A null URL returns null, and macros absent
        // from the URL leave it unchanged.
        return bidLUrl == null ? null
                : bidLUrl.replace("${AUCTION_PRICE}", Double.toString(bidfloor))
                .replace("${MIN_BID_TO_WIN}", Double.toString(bidfloor))
                .replace("${AUCTION_LOSS}", Integer.toString(lossReason == AdLossReason.LOST_TO_HIGHER_BIDDER ? 102 : lossReason == AdLossReason.AD_LOAD_FAIL ? 9 : 2));
    }

    @Override
    public String getBidBUrl(String bidBUrl, OptAdInfoInner adInfo, double winBidPrice) {
        // A win URL carries the winning price in both price macros and 0 as the loss code;
        // Double.toString renders a price of 2 as 2.0.
        return bidBUrl == null ? null
                : bidBUrl.replace("${AUCTION_PRICE}", Double.toString(winBidPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(winBidPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String getBidNUrl(String bidNUrl, OptAdInfoInner adInfo, double winBidPrice) {
        // Applies the same substitution as getBidBUrl; the two differ only in which URL the caller
        // passes in.
        return bidNUrl == null ? null
                : bidNUrl.replace("${AUCTION_PRICE}", Double.toString(winBidPrice))
                .replace("${MIN_BID_TO_WIN}", Double.toString(winBidPrice))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String getRequestErrPosition(String msg) {
        // Returns the first keyword in array order that msg contains, or null if none matches; msg
        // must be non-null.
        for (String req : FaceBookErrorKeywords.requestKeywords) {
            if (msg.contains(req)) {
                return req;
            }
        }
        return null;
    }

    @Override
    public String getShowErrPosition(String msg) {
        // Same first-match rule over showKeywords for display failures.
        for (String show : FaceBookErrorKeywords.showKeywords) {
            if (msg.contains(show)) {
                return show;
            }
        }
        return null;
    }

    @Override
    public void onSdkInit(Application context) {
        // Starts bid setup through the config instance obtained from the base class.
        getBaseBidConfig().initBid(context);

    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return FaceBookBidConfig.class;
    }
}
