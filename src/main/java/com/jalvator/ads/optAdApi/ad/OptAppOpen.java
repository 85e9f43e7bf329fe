/*
 * Gives callers one app-open ad placement: it starts loads, answers readiness queries, shows
 * cached ads and tears the placement down. The methods look up shared singletons by the placement
 * id kept in an AppOpenManager: loaders live in AppOpenLoaderRegistry and loaded ads in
 * AppOpenCache. loadAd needs an initialized SDK. It then either hands a LoadTask to ConfigLoader
 * at once or schedules a DelayedLoadTask through HourlyLoadScheduler, and a wrapping listener
 * clears the in-flight flag that isLoadComplete reads. show and showPlatform store the ad they
 * take from the cache in the manager's currentAd, and destroy later destroys that ad along with
 * the placement's loader.
 */
package com.jalvator.ads.optAdApi.ad;

import android.app.Activity;
import android.content.Context;

import appopen.AppOpenCache;
import appopen.AppOpenLoaderRegistry;
import appopen.AppOpenManager;
import appopen.DelayedLoadTask;
import appopen.LoadTask;

import cachedad.AppOpenCachedAd;
import cachedad.CachedAd;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;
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

import java.util.HashMap;
import java.util.Random;

import lifecycle.ActivityTracker;

import loader.PlacementLoader;

import schedule.HourlyLoadScheduler;

/**
 * AppOpen广告管理类
 */
public class OptAppOpen implements IOptAd {

    /**
     * Holds the placement id and, after show or showPlatform, the ad last taken from the cache;
     * destroy destroys that ad and clears the reference.
     */
    private final AppOpenManager optAppOpenMgr;
    /**
     * True from the moment loadAd dispatches a load until the wrapped listener sees onAdLoadEnd or
     * cannotConcurrencyLoadByPlacementIsLoading; onAdLoadFirst leaves it set.
     */
    private boolean isLoading = false;

    /**
     * No load starts here; loading waits for loadAd, and until then isLoadComplete finds no
     * completed load to report.
     */
    public OptAppOpen(String placementId) {
        AppOpenManager manager = new AppOpenManager();
        manager.placementId = placementId;
        this.optAppOpenMgr = manager;
    }

    @Override
    public void destroy() {
        // The loader is taken out of the registry before it is released, so isLoadComplete and
        // stopAutoLoad find no loader for this placement afterward.
        HashMap loaders = AppOpenLoaderRegistry.getInstance().loaders;
        String placementId = optAppOpenMgr.placementId;
        PlacementLoader loader = (PlacementLoader) loaders.remove(placementId);
        if (loader != null) {
            // release runs before destroy on the same removed loader; both are skipped when the
            // registry held no loader for the placement.
            loader.release();
            loader.destroy();
        }
        // The placement is removed from the shared AppOpenCache only after its loader has left the
        // registry.
        AppOpenCache.getInstance().removePlacement(placementId);
        // currentAd is only the ad last taken by show or showPlatform; ads still held by the cache
        // are not destroyed by this method.
        CachedAd currentAd = optAppOpenMgr.currentAd;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.actualAd;
            if (actualAd != null) {
                ((ActualAdAppOpen) actualAd).destroy();
            }
        }
        // Clearing the reference makes a second destroy call skip the ad destroy instead of
        // repeating it on the same ad.
        optAppOpenMgr.currentAd = null;
    }

    @Override
    public boolean isLoadComplete() {
        // Stays false while a load is in flight even if the loader already reports completion, and
        // once destroy has removed the loader.
        PlacementLoader loader = (PlacementLoader) AppOpenLoaderRegistry.getInstance().loaders.get(optAppOpenMgr.placementId);
        return loader != null && loader.isLoadComplete() && !isLoading;
    }

    @Override
    public void loadAd(boolean isCompatible, OptAdLoadListener listener) {
        // Without an initialized SDK the listener gets one failed onAdLoadEnd with null ad info,
        // and isLoading keeps its previous value because the return comes before it is set.
        if (!OptAdSdk.checkInitialize()) {
            if (listener != null) {
                listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getCode(), 0,
                                OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getMsg()));
            }
            return;
        }

        // Set before the load is dispatched, so isLoadComplete stays false during the hourly delay
        // as well, which can last minutes before the real load starts.
        isLoading = true;
        // Wraps the caller's listener so the loading flag is cleared on either terminal callback;
        // every callback is forwarded, and a null caller listener is tolerated.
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
                // Not a terminal callback, so the flag stays true and isLoadComplete keeps
                // returning false until the load ends.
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

        // The delay applies only to non-compatible loads, when hourly control is enabled in
        // config, ActivityTracker reports background and the scheduler agrees; otherwise the load
        // starts right away. Example: nextInt(19) returning 7 gives (7 + 2) * 60000 = 540000 ms.
        if (!isCompatible && AdConfigManager.getInstance().config.isLoadHourlyControl()
                && ActivityTracker.INSTANCE.background && HourlyLoadScheduler.shouldDelayLoad()) {
            // hourly load control: delay the load by 2 to 20 minutes
            HourlyLoadScheduler.schedule((new Random().nextInt(19) + 2) * 60000,
                    new DelayedLoadTask(optAppOpenMgr, isCompatible, wrappedListener, 0));
        } else {
            // On the immediate path, ConfigLoader runs the LoadTask with the context from
            // ContextProvider; the trailing 0 is the same value the delayed path gives
            // DelayedLoadTask, while getAdType reports 5.
            AppOpenLoaderRegistry registry = AppOpenLoaderRegistry.getInstance();
            String placementId = optAppOpenMgr.placementId;
            Context context = ContextProvider.getInstance().getContext();
            ConfigLoader.getInstance().load(context, new LoadTask(registry, placementId, wrappedListener, isCompatible, 0));
        }
    }

    @Override
    public void shouldShow(String showScene) {
        // Logs event 5, the same number getAdType returns, with this placement id and the caller's
        // scene.
        AdEventLogger.logEvent(5, optAppOpenMgr.placementId, showScene);
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String isCompatible) {
        // Reads the cache without showing anything: the ad info comes from the cached ad's
        // underlying ActualAdAppOpen. It is null when the cache has no ad for this placement or
        // that ad has no underlying ad.
        CachedAd cachedAd = (AppOpenCachedAd) AppOpenCache.getInstance().getAd(optAppOpenMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdAppOpen) actualAd).adInfo;
            }
        }
        return null;
    }

    public OptAdInfo isReadyPlatform(int platform) {
        // Works like isReady, except that the cache lookup is limited to ads from the given
        // platform id.
        CachedAd cachedAd = (AppOpenCachedAd) AppOpenCache.getInstance().getAdByPlatform(platform, optAppOpenMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdAppOpen) actualAd).adInfo;
            }
        }
        return null;
    }

    public IRenderView show(Activity activity, String showScene, OptAdSceneType optAdTypeScene, OptAdShowListener OptAdShowListener) {
        String placementId = optAppOpenMgr.placementId;
        AppOpenCachedAd cachedAd = (AppOpenCachedAd) AppOpenCache.getInstance().getAd(placementId);
        // currentAd is overwritten even when the cache returns null. A failed show therefore
        // leaves nothing for destroy, and a background-blocked show leaves that ad for destroy to
        // destroy.
        optAppOpenMgr.currentAd = cachedAd;
        IRenderView IRenderView = null;
        if (cachedAd != null) {
            OptAdInfoInner optAdInfoInner = cachedAd.info;
            if (optAdInfoInner != null) {
                // The background check needs info to be present; with null info the ad is shown
                // without checking whether the app is in the foreground.
                int platformId = optAdInfoInner.getPlatformId();
                // platforms 4 and 6 must not be shown while the app is in background
                if ((platformId == 4 || platformId == 6) && !ActivityTracker.INSTANCE.foreground) {
                    if (OptAdShowListener != null) {
                        OptAdShowListener.onAdShowFailed(null,
                                new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getCode(), 0,
                                        OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getMsg()));
                    }
                    // Returns a null render view; the ad stays referenced in currentAd and
                    // onAdShown is not reported for it.
                    return IRenderView;
                }
            }
            // The placement id is written onto the underlying ad before it is shown, so the shown
            // ad carries this instance's placement.
            AppOpenCachedAd currentAd = optAppOpenMgr.currentAd;
            ((ActualAdAppOpen) currentAd.actualAd).placementId = placementId;
            IRenderView = currentAd.show(activity, showScene, optAdTypeScene, OptAdShowListener);
            // The cache is told about the show after show returns, whatever render view came back.
            AppOpenCache.getInstance().onAdShown(optAppOpenMgr.currentAd);
        } else {
            // No cached ad: the listener gets ERROR_SHOW_ERROR_NO_AD and the method returns null.
            if (OptAdShowListener != null) {
                OptAdShowListener.onAdShowFailed(null,
                        new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0,
                                OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
            }
        }
        return IRenderView;
    }

    public void showPlatform(Activity activity, String showScene, OptAdSceneType optAdTypeScene, int platformId, OptAdShowListener OptAdShowListener) {
        String placementId = optAppOpenMgr.placementId;
        AppOpenCachedAd cachedAd = (AppOpenCachedAd) AppOpenCache.getInstance().getAdByPlatform(platformId, placementId);
        optAppOpenMgr.currentAd = cachedAd;
        // Unlike show, the background check tests the requested platformId rather than the ad's
        // own platform id, and it runs only when the ad has info.
        if (cachedAd != null) {
            // platforms 4 and 6 must not be shown while the app is in background
            if (cachedAd.info != null && (platformId == 4 || platformId == 6) && !ActivityTracker.INSTANCE.foreground) {
                if (OptAdShowListener != null) {
                    OptAdShowListener.onAdShowFailed(null,
                            new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getCode(), 0,
                                    OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getMsg()));
                }
            } else {
                ((ActualAdAppOpen) cachedAd.actualAd).placementId = placementId;
                // The render view returned by show is dropped here, because showPlatform returns
                // nothing.
                cachedAd.show(activity, showScene, optAdTypeScene, OptAdShowListener);
                // Reported only on the shown path, never when the show was blocked for background.
                AppOpenCache.getInstance().onAdShown(optAppOpenMgr.currentAd);
            }
        } else {
            if (OptAdShowListener != null) {
                OptAdShowListener.onAdShowFailed(null,
                        new OptAdError(OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(), 0,
                                OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()));
            }
        }
    }

    @Override
    public void stopAutoLoad() {
        // The loader stays in the registry, so a later destroy still releases it.
        PlacementLoader loader = (PlacementLoader) AppOpenLoaderRegistry.getInstance().loaders.get(optAppOpenMgr.placementId);
        // With no registered loader, as after destroy, the call does nothing.
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }

    public String getPlacementId() {
        return optAppOpenMgr.placementId;
    }

    public int getAvailableCacheNum() {
        // The count comes from the shared cache by placement id, so instances created with the
        // same placement id see the same number.
        return AppOpenCache.getInstance().getAvailableCount(optAppOpenMgr.placementId);
    }

    @Override
    public int getAdType() {
        // The constant 5 matches the event number shouldShow logs; loadAd passes 0 to its load
        // tasks instead.
        return 5;
    }
}
