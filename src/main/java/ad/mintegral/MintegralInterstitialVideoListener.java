/*
 * Bridges the SDK's interstitial callback interface to the adapter's notify methods. Only close,
 * show, click, load-failure and load-success events reach the adapter; the rest are dropped.
 */
package ad.mintegral;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Forwards interstitial video SDK events to MintegralInterstitialVideoAd. The notify method each event
 * calls is the contract the base class sees, not the event name.
 */
public final class MintegralInterstitialVideoListener implements InterstitialVideoListener {
    public final MintegralInterstitialVideoAd ad;

    public MintegralInterstitialVideoListener(MintegralInterstitialVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        this.ad.notifyLoaded();
    }

    /**
     * Reward-on-close, end card, load success (onLoadSuccess), show failure and video completion
     * have empty bodies, so the adapter hears nothing from them.
     */
    @Override
    public final void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
    }

    @Override
    public final void onAdShow(MBridgeIds mBridgeIds) {
        this.ad.notifyClosed();
        this.ad.notifyPaidEmpty();
    }

    @Override
    public final void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onShowFail(MBridgeIds mBridgeIds, String message) {
    }

    @Override
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        this.ad.notifyClick();
    }

    @Override
    public final void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String message) {
        // Every load failure reports the fixed codes -1001 and -1; only the SDK's message varies.
        this.ad.notifyError(-1001, -1, message);
    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        this.ad.notifyShown();
    }
}
