/*
 * Gives callers one interstitial placement: loading, readiness checks, showing from an Activity,
 * and teardown. State is split between an InterstitialManager, which holds the placement id and
 * current ad, and shared singletons keyed by that id: InterstitialLoaderRegistry for loaders and
 * InterstitialCache for loaded ads. loadAd needs an initialized SDK, then runs a LoadTask through
 * ConfigLoader. Under hourly control in background it instead schedules a DelayedLoadTask and logs
 * the delay, while a wrapping listener maintains the isLoading flag read by isLoadComplete.
 * Showing is delegated to the manager, with isReadyRetry defaulting to false.
 */
package com.jalvator.ads.optAdApi.ad;

import android.app.Activity;
import android.content.Context;

import appopen.DelayedLoadTask;
import appopen.LoadTask;

import cachedad.CachedAd;
import cachedad.InterstitialCachedAd;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import appcontext.ContextProvider;

import app.core.AdConfigManager;
import config.ConfigLoader;

import app.net.AdEventLogger;

import interstitial.InterstitialCache;
import interstitial.InterstitialLoaderRegistry;
import interstitial.InterstitialManager;

import java.util.HashMap;
import java.util.Random;

import lifecycle.ActivityTracker;

import loader.PlacementLoader;

import schedule.HourlyLoadScheduler;

/**
 * 插屏广告管理类
 */
public class OptInterstitial implements IOptAd {

    /**
     * Holds the placement id and the currentAd that destroy destroys; every show overload goes
     * through it.
     */
    private final InterstitialManager optInterstitialMgr;
    /**
     * Set when a load is dispatched and cleared only by the two terminal listener callbacks.
     */
    private boolean isLoading = false;

    public OptInterstitial(String placementId) {
        InterstitialManager manager = new InterstitialManager();
        manager.placementId = placementId;
        this.optInterstitialMgr = manager;
    }

    @Override
    public void destroy() {
        // The loader is removed from the registry first, so isLoadComplete and stopAutoLoad cannot
        // find it once teardown starts.
        HashMap loaders = InterstitialLoaderRegistry.getInstance().loaders;
        String placementId = optInterstitialMgr.placementId;
        PlacementLoader loader = (PlacementLoader) loaders.remove(placementId);
        if (loader != null) {
            // release precedes destroy on the removed loader; both are skipped when no loader was
            // registered.
            loader.release();
            loader.destroy();
        }
        InterstitialCache.getInstance().removePlacement(placementId);
        // Only the manager's current ad is destroyed here; this class never assigns it.
        CachedAd currentAd = optInterstitialMgr.currentAd;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.actualAd;
            if (actualAd != null) {
                ((ActualAdInterstitial) actualAd).destroy();
            }
        }
        // Cleared so that a second destroy does not destroy the same ad again.
        optInterstitialMgr.currentAd = null;
    }

    @Override
    public boolean isLoadComplete() {
        PlacementLoader loader = (PlacementLoader) InterstitialLoaderRegistry.getInstance().loaders.get(optInterstitialMgr.placementId);
        // False while a load is in flight, and false once destroy has removed the loader.
        return loader != null && loader.isLoadComplete() && !isLoading;
    }

    @Override
    public void loadAd(boolean isCompatible, OptAdLoadListener listener) {
        // With an uninitialized SDK the listener gets one failed onAdLoadEnd with
        // ERROR_LOAD_NO_SDK_INIT, and neither a load nor a flag change happens.
        if (!OptAdSdk.checkInitialize()) {
            if (listener != null) {
                listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getCode(), 0,
                                OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getMsg()));
            }
            return;
        }

        // Raised before any dispatch, so isLoadComplete stays false across the scheduled delay
        // too.
        isLoading = true;
        // Forwards all three callbacks to a possibly null caller listener; onAdLoadFirst leaves
        // the flag set.
        OptAdLoadListener wrappedListener = new OptAdLoadListener() {
            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                isLoading = false;
                if (listener != null) {
                    listener.cannotConcurrencyLoadByPlacementIsLoading();
                }
            }

            @Override
            public void onAdLoadFirst(OptAdInfo optAdInfo) {
                if (listener != null) {
                    listener.onAdLoadFirst(optAdInfo);
                }
            }

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo optAdInfo, OptAdError optAdError) {
                isLoading = false;
                if (listener != null) {
                    listener.onAdLoadEnd(status, optAdInfo, optAdError);
                }
            }
        };

        // Same gate as the other ad formats: a non-compatible load, hourly control enabled, the
        // app in background and the scheduler agreeing.
        if (!isCompatible && AdConfigManager.getInstance().config.isLoadHourlyControl()
                && ActivityTracker.INSTANCE.background && HourlyLoadScheduler.shouldDelayLoad()) {
            // hourly load control: delay the load by 2 to 20 minutes
            long delayTime = (new Random().nextInt(19) + 2) * 60000;
            // When com.bumptech.glide.e.q() returns true, the random delay is replaced by a fixed
            // 20000 ms. Otherwise, for example, nextInt(19) = 10 gives 12 * 60000 = 720000 ms. The
            // product is computed as an int, which holds it, since the largest is 1200000.
            if (com.bumptech.glide.e.q()) {
                delayTime = 20000L;
            }
            // The logged message ends with the final delay in milliseconds, after any override has
            // been applied.
            AdLog.d("framework",
                    "\u540e\u53f0\u6574\u70b9\u52a0\u8f7d\u63a7\u5236\uff0c\u5f00\u59cb\uff0cdelayTime: " + delayTime);
            // The trailing 2 matches getAdType and the event number shouldShow logs.
            HourlyLoadScheduler.schedule(delayTime, new DelayedLoadTask(optInterstitialMgr, isCompatible, wrappedListener, 2));
        } else {
            // The immediate path passes the same 2 to LoadTask, with the context taken from
            // ContextProvider.
            InterstitialLoaderRegistry registry = InterstitialLoaderRegistry.getInstance();
            String placementId = optInterstitialMgr.placementId;
            Context context = ContextProvider.getInstance().getContext();
            ConfigLoader.getInstance().load(context, new LoadTask(registry, placementId, wrappedListener, isCompatible, 2));
        }
    }

    @Override
    public void shouldShow(String showScene) {
        // Event number 2 is the same value getAdType returns.
        AdEventLogger.logEvent(2, optInterstitialMgr.placementId, showScene);
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String isCompatible) {
        // Readiness comes from this placement's cached ad and its underlying ActualAdInterstitial;
        // the result is null if either is missing.
        CachedAd cachedAd = (InterstitialCachedAd) InterstitialCache.getInstance().getAd(optInterstitialMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdInterstitial) actualAd).adInfo;
            }
        }
        return null;
    }

    public OptAdInfo isReadyPlatform(int platform) {
        // Same as isReady, but limited to ads cached for the given platform id.
        CachedAd cachedAd = (InterstitialCachedAd) InterstitialCache.getInstance().getAdByPlatform(platform, optInterstitialMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdInterstitial) actualAd).adInfo;
            }
        }
        return null;
    }

    public IRenderView show(Activity activity, String showScene, OptAdSceneType optAdTypeScene, OptAdShowListener OptAdShowListener) {
        // This overload passes isReadyRetry as false to the manager.
        return optInterstitialMgr.show(activity, showScene, optAdTypeScene, false, OptAdShowListener);
    }

    public IRenderView show(Activity activity, String showScene, OptAdSceneType optAdTypeScene, boolean isReadyRetry, OptAdShowListener OptAdShowListener) {
        return optInterstitialMgr.show(activity, showScene, optAdTypeScene, isReadyRetry, OptAdShowListener);
    }

    public IRenderView showPlatform(Activity activity, String showScene, OptAdSceneType optAdTypeScene, int platformId, OptAdShowListener OptAdShowListener) {
        // The platform path uses the same default of false for isReadyRetry.
        return optInterstitialMgr.showPlatform(activity, showScene, optAdTypeScene, false, platformId, OptAdShowListener);
    }

    public IRenderView showPlatform(Activity activity, String showScene, OptAdSceneType optAdTypeScene, boolean isReadyRetry, int platformId, OptAdShowListener OptAdShowListener) {
        return optInterstitialMgr.showPlatform(activity, showScene, optAdTypeScene, isReadyRetry, platformId, OptAdShowListener);
    }

    @Override
    public void stopAutoLoad() {
        // The loader stays in the registry, so a later destroy still releases it.
        PlacementLoader loader = (PlacementLoader) InterstitialLoaderRegistry.getInstance().loaders.get(optInterstitialMgr.placementId);
        // Does nothing when no loader is registered, as after destroy.
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }

    public String getPlacementId() {
        return optInterstitialMgr.placementId;
    }

    @Override
    public int getAdType() {
        return 2;
    }

    public int getAvailableCacheNum() {
        // The count is read from the shared InterstitialCache by placement id.
        return InterstitialCache.getInstance().getAvailableCount(optInterstitialMgr.placementId);
    }
}
