/*
 * Runs a deferred ad load. It picks the loader registry and placement id that match type, then
 * passes a LoadTask for them to ConfigLoader together with the application context from
 * ContextProvider. The manager, autoLoad flag and listener are fixed at construction.
 */
package appopen;

import android.content.Context;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import appcontext.ContextProvider;
import banner.BannerLoaderRegistry;
import banner.BannerManager;
import config.ConfigLoader;
import interstitial.InterstitialLoaderRegistry;
import interstitial.InterstitialManager;
import rewardinterstitial.RewardedInterstitialManager;
import rewardinterstitial.RewardedInterstitialLoaderRegistry;

/**
 * A load held back by the background hourly control; when it runs it issues the normal load for
 * the manager's placement. type: 0 app open, 1 banner, 2 interstitial, 6 rewarded interstitial.
 */
public final class DelayedLoadTask implements Runnable {
    public final Object manager;
    public final boolean autoLoad;
    public final OptAdLoadListener listener;
    public final int type;

    public DelayedLoadTask(Object manager, boolean autoLoad, OptAdLoadListener listener, int type) {
        this.manager = manager;
        this.autoLoad = autoLoad;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void run() {
        Object registry;
        String placementId;
        // manager must be the class that goes with type, or the cast throws ClassCastException;
        // type 2 and any value other than 0, 1 or 6 take the interstitial branch.
        switch (type) {
            case 0:
                registry = AppOpenLoaderRegistry.getInstance();
                placementId = ((AppOpenManager) manager).placementId;
                break;
            case 1:
                registry = BannerLoaderRegistry.getInstance();
                placementId = ((BannerManager) manager).placementId;
                break;
            case 6:
                registry = RewardedInterstitialLoaderRegistry.getInstance();
                placementId = ((RewardedInterstitialManager) manager).placementId;
                break;
            default:
                registry = InterstitialLoaderRegistry.getInstance();
                placementId = ((InterstitialManager) manager).placementId;
                break;
        }
        // This is null when the Application was never set or its soft reference has been cleared.
        Context context = ContextProvider.getInstance().getContext();
        // The same type goes on to LoadTask, which uses it to pick the loaders map of the registry
        // passed here.
        ConfigLoader.getInstance().load(context, new LoadTask(registry, placementId, listener, autoLoad, type));
    }
}
