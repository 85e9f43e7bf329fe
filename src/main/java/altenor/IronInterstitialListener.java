/*
 * Maps one slot's interstitial callbacks onto its owner's notify calls and keeps the platform's
 * loaded-slot record in step. Ready adds the slot there, while a load failure, a show failure or a
 * close clears the owner's loaded ad. The SDK's id argument is ignored; the logs and the
 * show-failure message use the adId fixed at construction.
 */
package altenor;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.jalvator.ads.adapter.iron.IronAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;

/**
 * Receives IronSource demand-only interstitial callbacks for one slot and forwards them to its
 * owner, as IronRewardedListener does for rewarded video. Logs use the slot this listener was
 * created with.
 */
public final class IronInterstitialListener implements ISDemandOnlyInterstitialListener {

    public final IronInterstitialAd owner;
    public final IronAdPlatform platform;
    public final String adId;

    public IronInterstitialListener(IronInterstitialAd owner, String adId, IronAdPlatform platform) {
        this.owner = owner;
        this.adId = adId;
        this.platform = platform;
    }

    @Override
    public void onInterstitialAdReady(String adId) {
        AdLog.d("third", "[Ironsource] [插页] 加载成功，adId：" + this.adId);
        // Marks the slot as loaded on the platform; further loads of it are refused until cleared.
        platform.addLoadedAdId(this.adId);
        owner.notifyShown();
    }

    @Override
    public void onInterstitialAdLoadFailed(String adId, IronSourceError error) {
        // The loaded ad is cleared before the error is reported, in the same order as on close and
        // show failure.
        IronInterstitialAd.clearLoadedAd(owner);
        AdLog.d("third", "[Ironsource] [插页] 加载失败，adId：" + this.adId + " code：" + error.getErrorCode() + " message：" + error.getErrorMessage());
        owner.notifyError(-1001, error.getErrorCode(), error.getErrorMessage());
    }

    @Override
    public void onInterstitialAdOpened(String adId) {
        AdLog.d("third", "[Ironsource] [插页] show成功，adId：" + this.adId);
        // Opening is reported as notifyClosed followed by notifyPaidEmpty, the same pair
        // IronBannerAd sends on a banner show.
        owner.notifyClosed();
        owner.notifyPaidEmpty();
    }

    @Override
    public void onInterstitialAdClosed(String adId) {
        AdLog.d("third", "[Ironsource] [插页] 关闭，adId：" + this.adId);
        IronInterstitialAd.clearLoadedAd(owner);
        // The loaded ad is cleared first, and only then is the owner told through notifyLoaded.
        owner.notifyLoaded();
    }

    @Override
    public void onInterstitialAdShowFailed(String adId, IronSourceError error) {
        IronInterstitialAd.clearLoadedAd(owner);
        // With a null error, the loaded ad is still cleared, but nothing is logged or reported to
        // the owner.
        if (error != null) {
            AdLog.d("third", "[Ironsource] [插页] show失败，adId：" + this.adId + " code：" + error.getErrorCode() + " message：" + error.getErrorMessage());
            // The message joins the owner's tag, the slot and the SDK text, for example "tag |
            // adId = slot | message".
            owner.notifyRequestError(-4001, error.getErrorCode(),
                    owner.tag + " | adId = " + this.adId + " | " + error.getErrorMessage());
        }
    }

    @Override
    public void onInterstitialAdClicked(String adId) {
        AdLog.d("third", "[Ironsource] [插页] 点击，adId：" + this.adId);
        owner.notifyClick();
    }
}
