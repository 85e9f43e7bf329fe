/*
 * Relays interstitial handler events to the owning MintegralInterstitialAd and keeps the
 * platform's loaded-id marks in step with them. A successful resource load marks the adapter's
 * current adId; a load failure, a show failure and a shown ad each release it before reporting.
 * Each event is logged and mapped to one notify method, while endcard, video-complete,
 * campaign-load and reward-close events do nothing.
 */
package ad.mintegral;

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;

import app.core.ActionHolder;

public final class MintegralInterstitialListener implements NewInterstitialListener {
    public final MintegralInterstitialAd interstitialAd;

    public MintegralInterstitialListener(MintegralInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        // This mark is what makes a second load of the same id fail with -2009 until the mark is
        // released.
        AdPlatform platform = ActionHolder.getInstance().getAdPlatform(14);
        if(platform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform)platform).addLoadedAdId(interstitialAd.adId);
        }
        AdLog.d("third", "[Mtg] [插页] 加载成功，adId：" + interstitialAd.adId);
        interstitialAd.notifyShown();
    }

    @Override
    public void onResourceLoadFail(MBridgeIds mBridgeIds, String msg) {
        interstitialAd.releaseLoadedAd();
        AdLog.d("third", "[Mtg] [插页] 加载失败，adId：" + interstitialAd.adId + " code：" + -1001 + " message：" + msg);
        interstitialAd.notifyError(-1001, -1, msg);
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String msg) {
        interstitialAd.releaseLoadedAd();
        AdLog.d("third", "[Mtg] [插页] 展示失败，adId：" + interstitialAd.adId + " code：" + -4002 + " message：" + msg);
        // The reported message carries the unit id from mBridgeIds, after the "g" prefix,
        // alongside the SDK message.
        interstitialAd.notifyRequestError(-4001, -1, "g" + " | adId = " + mBridgeIds.getUnitId() + " | " + msg);
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        // Releasing on show lets the same id be loaded again once this ad has been displayed.
        interstitialAd.releaseLoadedAd();
        AdLog.d("third", "[Mtg] [插页] show成功，adId：" + interstitialAd.adId);
        interstitialAd.notifyClosed();
        interstitialAd.notifyPaidEmpty();
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        AdLog.d("third", "[Mtg] [插页] 关闭，adId：" + interstitialAd.adId);
        interstitialAd.notifyLoaded();
    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        AdLog.d("third", "[Mtg] [插页] 点击，adId：" + interstitialAd.adId);
        interstitialAd.notifyClick();
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {

    }
}
