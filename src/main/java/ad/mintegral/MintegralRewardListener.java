/*
 * Receives rewarded video SDK callbacks for one MintegralRewardedAd, turns them into the adapter's
 * notify calls and logs each one. It also keeps the platform's set of loaded ad ids in step with
 * the ad. A successful load adds the ad id, and a show, a show failure or a load failure removes
 * it. That set is what lets MintegralRewardedAd refuse to load an id that is already loaded.
 */
package ad.mintegral;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;

import app.core.ActionHolder;

public final class MintegralRewardListener implements RewardVideoListener {
    public final MintegralRewardedAd owner;

    public MintegralRewardListener(MintegralRewardedAd mintegralRewardedAd) {
        this.owner = mintegralRewardedAd;
    }

    @Override
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        MintegralRewardedAd mintegralRewardedAd = this.owner;
        // A null RewardInfo counts as an incomplete view. Only a view the SDK reports complete is
        // reported as the reward; an incomplete one goes to notifyShowFailure(0), which grants none.
        if (rewardInfo == null || !rewardInfo.isCompleteView()) {
            mintegralRewardedAd.notifyShowFailure(0);
        } else {
            AdLog.d("third", "[Mtg] [激励] 获奖，adId：" + mintegralRewardedAd.adId);
            mintegralRewardedAd.notifyReward(1);
        }
        // Runs on every close, rewarded or not, after the reward decision above.
        AdLog.d("third", "[Mtg] [激励] 关闭，adId：" + mintegralRewardedAd.adId);
        mintegralRewardedAd.notifyLoaded();
    }

    @Override
    public final void onAdShow(MBridgeIds mBridgeIds) {
        MintegralRewardedAd mintegralRewardedAd = this.owner;
        // Freeing the id once the ad is on screen lets the same id be loaded again.
        mintegralRewardedAd.clearLoadedAdId();
        AdLog.d("third", "[Mtg] [激励] show成功，adId：" + mintegralRewardedAd.adId);
        mintegralRewardedAd.notifyClosed();
        mintegralRewardedAd.notifyPaidEmpty();
    }

    @Override
    public final void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onShowFail(MBridgeIds mBridgeIds, String message) {
        MintegralRewardedAd mintegralRewardedAd = this.owner;
        mintegralRewardedAd.clearLoadedAdId();
        AdLog.d("third", "[Mtg] [激励] 加载失败，adId：" + mintegralRewardedAd.adId + " code：-4002 message：" + message);
        // Show failures are reported as code -4002 with 0 as the second code, and carry the SDK's
        // message.
        mintegralRewardedAd.notifyRequestError(-4002, 0, androidx.concurrent.futures.a_2.r(new StringBuilder(), "o", " | ", message, " = null"));
    }

    @Override
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        this.owner.notifyClick();
    }

    @Override
    public final void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String message) {
        MintegralRewardedAd mintegralRewardedAd = this.owner;
        // Load failures also free the id, so a retry with the same id is not refused as already
        // loaded.
        mintegralRewardedAd.clearLoadedAdId();
        AdLog.d("third", "[Mtg] [激励] 加载失败，adId：" + mintegralRewardedAd.adId + " code：-1001 message：" + message);
        mintegralRewardedAd.notifyError(-1001, -1, message);
    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        // The id is recorded only when the platform registered under 14 is a MintegralAdPlatform.
        // Otherwise nothing is tracked, and the duplicate check in loadAd never fires.
        AdPlatform adPlatform = ActionHolder.getInstance().getAdPlatform(14);
        MintegralRewardedAd mintegralRewardedAd = this.owner;
        if (adPlatform instanceof MintegralAdPlatform) {
            ((MintegralAdPlatform) adPlatform).addLoadedAdId(mintegralRewardedAd.adId);
        }
        AdLog.d("third", "[Mtg] [激励] 加载成功，adId：" + mintegralRewardedAd.adId);
        mintegralRewardedAd.notifyShown();
    }
}
