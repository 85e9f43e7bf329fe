/*
 * Each callback is resolved when it arrives: the instance id is looked up in the platform's map,
 * and the same method is called on the listener found, with the arguments unchanged. The
 * dispatcher keeps no state besides the platform, so which slot hears what depends only on what
 * the two maps hold at the moment the SDK calls. One object can serve both ad kinds because the
 * interstitial and rewarded-video interfaces share no method names.
 */
package altenor;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.jalvator.ads.adapter.iron.IronAdPlatform;

/**
 * The one listener the IronSource SDK takes per ad kind: hands each demand-only callback to the
 * slot's listener registered on the platform (listenerMap for interstitials, rewardMap for
 * rewarded video). Callbacks for a slot with no listener are dropped.
 */
public final class IronDemandOnlyDispatcher implements ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {
    /**
     * The platform owns both maps; the dispatcher only reads them and never adds or removes
     * entries.
     */
    public final IronAdPlatform platform;

    public IronDemandOnlyDispatcher(IronAdPlatform platform) {
        this.platform = platform;
    }

    /**
     * Every interstitial callback below goes through this lookup and checks the result for null
     * before use.
     */
    private ISDemandOnlyInterstitialListener interstitial(String instanceId) {
        return platform.listenerMap.get(instanceId);
    }

    /**
     * The rewarded-video counterpart of the interstitial lookup, reading rewardMap instead of
     * listenerMap.
     */
    private ISDemandOnlyRewardedVideoListener rewarded(String instanceId) {
        return platform.rewardMap.get(instanceId);
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        // The listener is looked up on each call rather than cached, so a listener that replaced
        // the id's entry after loading is the one told.
        ISDemandOnlyInterstitialListener l = interstitial(instanceId);
        if (l != null) l.onInterstitialAdReady(instanceId);
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        ISDemandOnlyInterstitialListener l = interstitial(instanceId);
        // The error object is handed over unchanged, with no check or logging here.
        if (l != null) l.onInterstitialAdLoadFailed(instanceId, error);
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        ISDemandOnlyInterstitialListener l = interstitial(instanceId);
        if (l != null) l.onInterstitialAdOpened(instanceId);
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        ISDemandOnlyInterstitialListener l = interstitial(instanceId);
        // Closing goes only to the listener registered at this moment; if the entry was removed
        // earlier, the close is dropped.
        if (l != null) l.onInterstitialAdClosed(instanceId);
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
        ISDemandOnlyInterstitialListener l = interstitial(instanceId);
        // Show failures follow the same path as load failures, error passed as received.
        if (l != null) l.onInterstitialAdShowFailed(instanceId, error);
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        ISDemandOnlyInterstitialListener l = interstitial(instanceId);
        if (l != null) l.onInterstitialAdClicked(instanceId);
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        ISDemandOnlyRewardedVideoListener l = rewarded(instanceId);
        // A rewarded load success for an id without a rewardMap entry is ignored, even if an
        // interstitial listener exists under the same id.
        if (l != null) l.onRewardedVideoAdLoadSuccess(instanceId);
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
        ISDemandOnlyRewardedVideoListener l = rewarded(instanceId);
        if (l != null) l.onRewardedVideoAdLoadFailed(instanceId, error);
    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        ISDemandOnlyRewardedVideoListener l = rewarded(instanceId);
        if (l != null) l.onRewardedVideoAdOpened(instanceId);
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        ISDemandOnlyRewardedVideoListener l = rewarded(instanceId);
        if (l != null) l.onRewardedVideoAdClosed(instanceId);
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        ISDemandOnlyRewardedVideoListener l = rewarded(instanceId);
        // As with interstitials, the error goes through untouched.
        if (l != null) l.onRewardedVideoAdShowFailed(instanceId, error);
    }

    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        ISDemandOnlyRewardedVideoListener l = rewarded(instanceId);
        if (l != null) l.onRewardedVideoAdClicked(instanceId);
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        ISDemandOnlyRewardedVideoListener l = rewarded(instanceId);
        // The reward reaches a listener only if the slot's entry is still in rewardMap when the
        // SDK reports it; otherwise it is dropped with no trace.
        if (l != null) l.onRewardedVideoAdRewarded(instanceId);
    }
}
