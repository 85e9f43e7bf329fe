package ad.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

import adlog.AdLogUtil;

/**
 * Reward load callback for bid loads. It stores the ad and reports loaded, without a price or bid
 * info.
 */
public final class PangleRewardSimpleListener implements PAGRewardedAdLoadListener {
    public final PangleReward owner;
    public final String adId;

    public PangleRewardSimpleListener(PangleReward pangleReward2, String s) {
        this.owner = pangleReward2;
        this.adId = s;
    }

    @Override
    public final void onAdLoaded(Object o) {
        PAGRewardedAd rewardedAd = (PAGRewardedAd) o;
        AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [激励] 加载成功，adId："), adId, "third");
        PangleReward pa = this.owner;
        // Replaces any earlier ad, including with null.
        pa.rewardedAd = rewardedAd;
        pa.notifyLoadSuccess();
    }

    @Override
    public final void onError(int i, String s) {
        StringBuilder sb = new StringBuilder("[Pangle] [激励] 加载失败，adId：");
        androidx.concurrent.futures.a_2.x(sb, adId, " code：", i, " message：");
        AdLogUtil.appendAndLog(sb, s, "third");
        // Uses outer code -1001 and passes the SDK code and message through.
        owner.notifyLoadFailed(-1001, i, s);
    }
}
