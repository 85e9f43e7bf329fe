/*
 * Finds or creates the PlacementLoader for one placement in the registry chosen by type, then asks
 * that loader to load with the autoLoad flag and listener.
 */
package appopen;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import java.util.HashMap;

import banner.BannerLoaderRegistry;
import interstitial.InterstitialLoaderRegistry;
import loader.PlacementLoader;
import rewardinterstitial.RewardedInterstitialLoaderRegistry;

/**
 * Load request for one placement, run once the SDK config is ready. type picks the registry:
 * 0 app open, 1 banner, 2 interstitial, 6 rewarded interstitial. The placement's loader is made on
 * first use and kept.
 */
public final class LoadTask implements Runnable {
    public final Object registry;
    public final String placementId;
    public final OptAdLoadListener listener;
    public final boolean autoLoad;
    public final int type;

    public LoadTask(Object registry, String placementId, OptAdLoadListener listener, boolean autoLoad, int type) {
        this.registry = registry;
        this.placementId = placementId;
        this.listener = listener;
        this.autoLoad = autoLoad;
        this.type = type;
    }

    @Override
    public void run() {
        HashMap<String, PlacementLoader> loaders;
        // registry must match type or the cast throws; type 2 and any unknown value read the
        // interstitial registry.
        switch (type) {
            case 0:
                loaders = ((AppOpenLoaderRegistry) registry).loaders;
                break;
            case 1:
                loaders = ((BannerLoaderRegistry) registry).loaders;
                break;
            case 6:
                loaders = ((RewardedInterstitialLoaderRegistry) registry).loaders;
                break;
            default:
                loaders = ((InterstitialLoaderRegistry) registry).loaders;
                break;
        }
        PlacementLoader loader;
        // Locking the shared map makes the get-and-create step atomic, so two tasks for the same
        // placement end up with one loader.
        synchronized (loaders) {
            loader = loaders.get(placementId);
            if (loader == null) {
                loader = new PlacementLoader(placementId, type);
                loaders.put(placementId, loader);
            }
        }
        // requestLoad is called after the lock is released, so the map is not held during the load
        // request.
        loader.requestLoad(autoLoad, listener);
    }
}
