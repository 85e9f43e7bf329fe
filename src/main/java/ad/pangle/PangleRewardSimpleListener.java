/*
 * Handles the result of a bid rewarded load started by PangleReward.loadBidAd. It logs, stores the
 * ad and reports success without reading a price. On error it logs and reports a failure, with
 * -1001 ahead of the SDK's code and message.
 */
package ad.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

import adlog.AdLogUtil;

public final class PangleRewardSimpleListener implements PAGRewardedAdLoadListener {
    public final PangleReward owner;
    public final String adId;

    public PangleRewardSimpleListener(PangleReward owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        PAGRewardedAd rewardedAd = (PAGRewardedAd) loadedAd;
        AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [激励] 加载成功，adId："), adId, "third");
        // A null result is stored and reported as success as well.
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
