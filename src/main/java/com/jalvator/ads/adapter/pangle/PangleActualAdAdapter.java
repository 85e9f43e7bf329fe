/*
 * Builds Pangle ad adapters for a shared ad framework, turns Pangle error text into known error
 * messages, and fills auction macros in bid result URLs. Each factory method creates a Pangle
 * adapter bound to the caller's listener and resets its fields before returning it. Video and
 * rewarded-interstitial formats get no adapter. onSdkInit hands startup to the bid config, and
 * getBidConfig names PangleBidConfig as that config's class. The three URL builders share one
 * substitution scheme and differ only in what they write for ${AUCTION_LOSS}.
 */
package com.jalvator.ads.adapter.pangle;

import android.app.Application;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;
import com.jalvator.ads.optActualAd.impl.DetachedAdAdapter;
import com.jalvator.ads.optActualAd.impl.BaseAppOpenAdapter;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.NativeAdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseInterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.BaseRewardedInterstitialAdapter;
import com.jalvator.ads.optActualAd.impl.BaseNativeAdapter;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;

import ad.pangle.PangleAppOpenAd;
import pangle.PangleBanner;
import ad.pangle.PangleConstants;
import ad.pangle.PangleInterstitial;
import ad.pangle.PangleNative;
import ad.pangle.PangleReward;

import bid.AdLossReason;

public class PangleActualAdAdapter extends BaseActualAdAdapter {
    @Override
    public BaseInterstitialAdapter createInterstitial(AdEventListener optActualAdEventListener) {
        PangleInterstitial pangleInterstitial = new PangleInterstitial(optActualAdEventListener);
        // The id is set to empty and shown to false, so a new interstitial starts with no ad id
        // and not yet displayed.
        pangleInterstitial.adId = "";
        pangleInterstitial.shown = false;
        return pangleInterstitial;
    }

    @Override
    public BaseAppOpenAdapter createAppOpen(AdEventListener optActualAdEventListener) {
        PangleAppOpenAd appOpenAdapter = new PangleAppOpenAd(optActualAdEventListener);
        // The app-open adapter starts with no held ad object and an empty unit id.
        appOpenAdapter.appOpenAd = null;
        appOpenAdapter.adUnitId = "";
        return appOpenAdapter;
    }

    @Override
    public BaseBannerAdapter createBanner(AdEventListener optActualAdEventListener) {
        PangleBanner pangleBanner = new PangleBanner(optActualAdEventListener);
        // A new banner starts with an empty unit id and not loaded.
        pangleBanner.adUnitId = "";
        pangleBanner.loaded = false;
        return pangleBanner;
    }

    @Override
    public BaseRewardedAdapter createRewarded(AdEventListener optActualAdEventListener) {
        PangleReward pangleReward = new PangleReward(optActualAdEventListener);
        pangleReward.adId = "";
        pangleReward.shown = false;
        return pangleReward;
    }

    @Override
    public DetachedAdAdapter createVideo(AdEventListener optActualAdEventListener) {
        // Pangle provides no video adapter, so callers get null for this format and must handle
        // it.
        return null;
    }

    @Override
    public BaseRewardedInterstitialAdapter createRewardedInterstitial(AdEventListener optActualAdEventListener) {
        // Rewarded interstitial is also unsupported here and yields null.
        return null;
    }

    @Override
    public BaseNativeAdapter createNative(NativeAdEventListener optActualNativeAdEventListener) {
        PangleNative pangleNative = new PangleNative(optActualNativeAdEventListener);
        pangleNative.adId = "";
        return pangleNative;
    }

    @Override
    public void onSdkInit(Application application) {
        // SDK startup only triggers bid setup; with PangleBidConfig this looks up platform 6 and
        // starts it with PangleBidInit.
        getBaseBidConfig().initBid(application);
    }

    @Override
    public String getShowErrPosition(String reason) {
        // The list is scanned in order and the first entry found inside reason is returned, so
        // when two entries both occur, the earlier one in adList wins. reason must be non-null
        // because contains is called on it. If nothing matches, the result is null.
        for (String msg : (java.util.List<String>) PangleConstants.adList) {
            if (reason.contains(msg)) {
                return msg;
            }
        }
        return null;
    }

    @Override
    public String getRequestErrPosition(String reason) {
        // Same first-match scan as above, but against the request error message list.
        for (String msg : (java.util.List<String>) PangleConstants.errorMessages) {
            if (reason.contains(msg)) {
                return msg;
            }
        }
        return null;
    }

    @Override
    public Class<? extends BaseBidConfig> getBidConfig() {
        return PangleBidConfig.class;
    }

    @Override
    public boolean isSingleCache(int format) {
        // No format uses a single cache slot for Pangle.
        return false;
    }

    @Override
    public String getBidNUrl(String nurl, OptAdInfoInner optAdData, double bidRevenue) {
        // A missing URL is passed through as null rather than built.
        if (nurl == null) {
            return null;
        }
        // The price and the minimum bid to win both get the same revenue, and the loss code is 0
        // on a win. For example, bidRevenue 1.5 turns "p=${AUCTION_PRICE}" into "p=1.5".
        // Double.toString switches to exponent form below 0.001, so 0.0005 becomes "5.0E-4".
        return nurl.replace("${AUCTION_PRICE}", Double.toString(bidRevenue))
                .replace("${MIN_BID_TO_WIN}", Double.toString(bidRevenue))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String getBidBUrl(String burl, OptAdInfoInner optAdData, double bidRevenue) {
        if (burl == null) {
            return null;
        }
        // The billing URL uses exactly the same substitution as the win URL.
        return burl.replace("${AUCTION_PRICE}", Double.toString(bidRevenue))
                .replace("${MIN_BID_TO_WIN}", Double.toString(bidRevenue))
                .replace("${AUCTION_LOSS}", Integer.toString(0));
    }

    @Override
    public String getBidLUrl(String lurl, OptAdInfoInner optAdData, double bidRevenue, AdLossReason reason) {
        if (lurl == null) {
            return null;
        }
        // The loss code is 102 for LOST_TO_HIGHER_BIDDER and 9 for AD_LOAD_FAIL. Any other reason,
        // including null, gives 2, because the checks use == and fall through to the last branch.
        return lurl.replace("${AUCTION_PRICE}", Double.toString(bidRevenue))
                .replace("${MIN_BID_TO_WIN}", Double.toString(bidRevenue))
                .replace("${AUCTION_LOSS}",reason == AdLossReason.LOST_TO_HIGHER_BIDDER ? Integer.toString(102)
                        :reason == AdLossReason.AD_LOAD_FAIL ? Integer.toString(9)
                        :Integer.toString(2));
    }
}
