/*
 * Handles the result of a plain rewarded load started by PangleReward.loadAd. It logs success and
 * tries to read a price from the ad's extra info. When that price is above zero, it reports it and
 * attaches a bidding AdLoadCallback to the request's OptAdInfoInner. It then stores the ad and
 * reports success. Errors are logged and reported as failures.
 */
package ad.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.jalvator.ads.ad.data.OptAdInfoInner;

import app.ads.bridge.DelegatingListener;
import loader.AdLoadCallback;
import adlog.AdLogUtil;

public final class PangleRewardLoadListener implements PAGRewardedAdLoadListener {
    public final PangleReward owner;
    public final String adId;
    public final OptAdInfoInner adInfo;

    public PangleRewardLoadListener(
            PangleReward owner, String adId, OptAdInfoInner optAdInfoInner) {
        this.owner = owner;
        this.adId = adId;
        this.adInfo = optAdInfoInner;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        PAGRewardedAd rewardedAd = (PAGRewardedAd) loadedAd;
        AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [激励] 加载成功，adId："), adId, "third");
        if (rewardedAd != null && rewardedAd.getMediaExtraInfo() != null) {
            double price = 0.0;
            try {
                // A missing or non-Double price throws inside the try, is swallowed, and leaves
                // price at 0.0.
                price = (Double) rewardedAd.getMediaExtraInfo().get("price");
            } catch (Exception e) {
            }
            // Only report a bid price that is effectively above zero
            if (!(price < 1e-10)) {
                owner.setBidPrice(price);
                OptAdInfoInner adInfoInner = this.adInfo;
                if (adInfoInner != null) {
                    // Here the ad is wrapped in a DelegatingListener rather than the AdCallbackHub
                    // used by the native listener.
                    AdLoadCallback bidInfo = new AdLoadCallback(price, "USD", "", new DelegatingListener(rewardedAd, 12));
                    bidInfo.bidding = true;
                    adInfoInner.setBidInfo(bidInfo);
                }
            }
        }
        // There is no null check, unlike the native listeners: the result is stored and success
        // reported even when the SDK passed null.
        owner.rewardedAd = rewardedAd;
        owner.notifyLoadSuccess();
    }

    @Override
    public final void onError(int code, String message) {
        StringBuilder sb = new StringBuilder("[Pangle] [激励] 加载失败，adId：");
        androidx.concurrent.futures.a_2.x(sb, adId, " code：", code, " message：");
        AdLogUtil.appendAndLog(sb, message, "third");
        owner.notifyLoadFailed(-1001, code, message);
    }
}
