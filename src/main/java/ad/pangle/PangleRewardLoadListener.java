package ad.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.jalvator.ads.ad.data.OptAdInfoInner;

import app.ads.bridge.DelegatingListener;
import loader.AdLoadCallback;
import adlog.AdLogUtil;

/**
 * Reward load callback for non-bid loads. It reads the price from extra info and records a USD bid
 * on adInfo when adInfo was given.
 */
public final class PangleRewardLoadListener implements PAGRewardedAdLoadListener {
    public final PangleReward owner;
    public final String adId;
    public final OptAdInfoInner adInfo;

    public PangleRewardLoadListener(
            PangleReward pangleReward2, String s, OptAdInfoInner optAdInfoInner) {
        this.owner = pangleReward2;
        this.adId = s;
        this.adInfo = optAdInfoInner;
    }

    @Override
    public final void onAdLoaded(Object o) {
        PAGRewardedAd rewardedAd = (PAGRewardedAd) o;
        // Logged before the null check, so a null ad is also logged as loaded.
        AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [激励] 加载成功，adId："), adId, "third");
        PangleReward pa = this.owner;
        if (rewardedAd != null && rewardedAd.getMediaExtraInfo() != null) {
            double price = 0.0;
            try {
                // A missing or non-Double "price" is swallowed and leaves 0.0, which is not
                // reported.
                price = (Double) rewardedAd.getMediaExtraInfo().get("price");
            } catch (Exception e) {
            }
            // Only report a bid price that is effectively above zero
            if (!(price < 1e-10)) {
                // For example, 1.25 is set as the bid price and stored as a 1.25 USD bid, while
                // 0.0 is skipped.
                pa.setBidPrice(price);
                OptAdInfoInner adInfoInner = this.adInfo;
                if (adInfoInner != null) {
                    AdLoadCallback bidInfo = new AdLoadCallback(price, "USD", "", new DelegatingListener(rewardedAd, 12));
                    bidInfo.bidding = true;
                    adInfoInner.setBidInfo(bidInfo);
                }
            }
        }
        pa.rewardedAd = rewardedAd;
        // notifyLoaded is called whether or not rewardedAd is null.
        pa.notifyLoadSuccess();
    }

    @Override
    public final void onError(int i, String s) {
        StringBuilder sb = new StringBuilder("[Pangle] [激励] 加载失败，adId：");
        androidx.concurrent.futures.a_2.x(sb, adId, " code：", i, " message：");
        AdLogUtil.appendAndLog(sb, s, "third");
        owner.notifyLoadFailed(-1001, i, s);
    }
}
