/*
 * Receives ironSource demand-only rewarded video callbacks for one slot and forwards them as
 * notifications on its owning IronRewardedAd. It also keeps the platform's loaded mark for the
 * slot current: it sets the mark on load success and clears it on close, load failure and show
 * failure. That mark is what IronRewardedAd.loadAd checks before starting a new load.
 */
package altenor;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.jalvator.ads.adapter.iron.IronAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

public final class IronRewardedListener implements ISDemandOnlyRewardedVideoListener {

    public final IronRewardedAd owner;
    public final IronAdPlatform platform;
    /**
     * Slot this listener was registered for; logs and the loaded mark use it rather than the id
     * passed into each callback.
     */
    public final String adId;

    public IronRewardedListener(IronRewardedAd owner, String adId, IronAdPlatform platform) {
        this.owner = owner;
        this.adId = adId;
        this.platform = platform;
    }

    @Override
    public void onRewardedVideoAdClicked(String adId) {
        AdLog.d("third", "[Ironsource] [激励] 点击，adId：" + this.adId);
        owner.notifyClick();
    }

    @Override
    public void onRewardedVideoAdClosed(String adId) {
        AdLog.d("third", "[Ironsource] [激励] 关闭，adId：" + this.adId);
        // Clearing the loaded mark on close lets loadAd request the same slot again.
        IronRewardedAd.clearLoadedAd(owner);
        owner.notifyLoaded();
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String adId, IronSourceError error) {
        // The mark is cleared before reporting -1001, so the owner may retry the slot at once.
        IronRewardedAd.clearLoadedAd(owner);
        AdLog.d("third", "[Ironsource] [激励] 加载失败，adId：" + this.adId + " code：" + error.getErrorCode() + " message：" + error.getErrorMessage());
        owner.notifyError(-1001,
                error.getErrorCode(),
                error.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String adId) {
        AdLog.d("third", "[Ironsource] [激励] 加载成功，adId：" + this.adId);
        // Marks the slot loaded on the shared platform, which makes IronRewardedAd.loadAd reject
        // another load for it until the mark is cleared.
        platform.addLoadedAdId(this.adId);
        owner.notifyShown();
    }

    @Override
    public void onRewardedVideoAdOpened(String adId) {
        AdLog.d("third", "[Ironsource] [激励] show成功，adId：" + this.adId);
        owner.notifyClosed();
        owner.notifyPaidEmpty();
    }

    @Override
    public void onRewardedVideoAdRewarded(String adId) {
        AdLog.d("third", "[Ironsource] [激励] 获奖，adId：" + this.adId);
        // Each reward callback is reported with a fixed amount of 1.
        owner.notifyReward(1);
    }

    @Override
    public void onRewardedVideoAdShowFailed(String adId, IronSourceError error) {
        IronRewardedAd.clearLoadedAd(owner);
        // A null error skips both the log and the -4001 notification, although the loaded mark was
        // already cleared above.
        if (error != null) {
            AdLog.d("third", "[Ironsource] [激励] show失败，adId：" + this.adId + " code：" + error.getErrorCode() + " message：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
            owner.notifyRequestError(-4001,
                    error.getErrorCode(),
                    owner.tag + " | adId = " + this.adId + " | " + error.getErrorMessage());
        }
    }
}
