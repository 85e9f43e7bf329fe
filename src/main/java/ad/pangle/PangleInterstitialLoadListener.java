/*
 * Handles the Pangle interstitial load result for one adId. On success it stores the ad on the
 * owning PangleInterstitial and reports the load. Before that, any positive price from the ad's
 * extra info becomes the owner's bid price and, when adInfo is present, a USD bid marked as
 * bidding. Failures go to the owner as load failures.
 */
package ad.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.jalvator.ads.ad.data.OptAdInfoInner;

import adlog.AdLogUtil;
import app.ads.bridge.DelegatingListener;
import loader.AdLoadCallback;

/**
 * Interstitial load callback for non-bid loads, as PangleRewardLoadListener is for rewarded ads:
 * reads the price from the extra info and records a USD bid on adInfo when adInfo was given.
 */
public final class PangleInterstitialLoadListener implements PAGInterstitialAdLoadListener {
    public final PangleInterstitial owner;
    public final String adId;
    public final OptAdInfoInner adInfo;

    public PangleInterstitialLoadListener(PangleInterstitial owner, String adId, OptAdInfoInner adInfo) {
        this.owner = owner;
        this.adId = adId;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        PAGInterstitialAd ad = (PAGInterstitialAd) loadedAd;
        AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [插页] 加载成功，adId："), adId, "third");
        if (ad != null && ad.getMediaExtraInfo() != null) {
            double price = 0.0;
            try {
                // A missing price (null unboxing) or a non-Double value throws, is swallowed, and
                // leaves price at 0.
                price = (Double) ad.getMediaExtraInfo().get("price");
            } catch (Exception e) {
            }
            // A price below 1e-10, such as the default 0.0, records no bid; 0.5 passes.
            if (!(price < 1e-10)) {
                owner.setBidPrice(price);
                if (adInfo != null) {
                    AdLoadCallback bidInfo = new AdLoadCallback(price, "USD", "", new DelegatingListener(ad, 12));
                    bidInfo.bidding = true;
                    adInfo.setBidInfo(bidInfo);
                }
            }
        }
        // Stored and reported even when no price was found.
        owner.interstitialAd = ad;
        owner.notifyLoadSuccess();
    }

    @Override
    public void onError(int code, String message) {
        AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [插页] 加载失败，adId：" + adId + " code：" + code + " message："), message, "third");
        // -1001 marks a load failure, with the SDK code as sub-code.
        owner.notifyLoadFailed(-1001, code, message);
    }
}
