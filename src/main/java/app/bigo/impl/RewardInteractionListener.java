/*
 * Relays the Bigo SDK's rewarded-ad interaction callbacks to the owning BigoRewardAd, logging each
 * with the owner's slot id and mapping it onto one of the owner's notify methods.
 */
package app.bigo.impl;

import com.jalvator.ads.admanager.log.AdLog;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardAdInteractionListener;

// sg.bigo.ads.api.RewardAdInteractionListener
public final class RewardInteractionListener implements RewardAdInteractionListener {
    public final BigoRewardAd owner;

    public RewardInteractionListener(BigoRewardAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdImpression() {
        AdLog.d("third", "[Bigo] [激励] show成功，adId：" + owner.adId);

        // Impression is reported before show success, both from this single SDK callback.
        owner.notifyImpression();

        owner.notifyShowSuccess();
    }

    @Override
    public final void onAdClicked() {
        AdLog.d("third", "[Bigo] [激励] 点击，adId：" + owner.adId);
        owner.notifyClicked();
    }

    @Override
    public final void onAdError(AdError adError) {
        int errorCode = adError.getCode();
        StringBuilder builder = new StringBuilder("[Bigo] [激励] show失败，adId：");
        androidx.concurrent.futures.a_2.x(builder, owner.adId, " code：", errorCode, " message：");
        AdLog.d("third", builder.append(adError.getMessage()).toString());
        // -4002 is passed alongside the SDK error code, with the owner's tag prefixed to the SDK
        // message.
        owner.notifyShowFailed(-4002, errorCode, owner.tag + " | " + adError.getMessage());
    }


    @Override
    public final void onAdRewarded() {
        AdLog.d("third", "[Bigo] [激励] 获奖，adId：" + owner.adId);
        // Each reward callback is reported with the fixed value 1.
        owner.notifyRewarded(1);
    }

    @Override
    public final void onAdOpened() {

    }

    @Override
    public final void onAdClosed() {
        AdLog.d("third", "[Bigo] [激励] 关闭，adId：" + owner.adId);
        // Closing is only reported; the owner's rewardVideoAd is left as it is.
        owner.notifyAdClosed();
    }

}
