/*
 * Wraps one video placement. loadAd either defers through HourlyLoadScheduler or runs a
 * LoadRunnable via InitManager.runWhenInitialized against MapRegistry, with the caller's listener
 * wrapped to track isLoading. Cached ads are read from DefaultRegistry by placement id. show does
 * not delegate to a wrapper: it configures the ActualAdVideo itself, logs the show, then either
 * starts it or reports a failure through the ad, and finally records the show. destroy removes the
 * MapRegistry loader, clears the DefaultRegistry cache and destroys the last displayed ad.
 */
package com.jalvator.ads.optAdApi.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdVideo;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import app.core.AdConfigManager;
import core.InitManager;

import appcontext.ContextProvider;

import java.util.HashMap;
import java.util.Random;

import lifecycle.ActivityTracker;

import loader.AdLoadController;

import registry.DefaultRegistry;
import registry.MapRegistry;
import registry.RegistryEntry;

import app.net.AdEventLogger;

import schedule.HourlyLoadScheduler;

import task.DelayedLoadRunnable;
import task.LoadRunnable;

import wrapper.LoadedAd;
import wrapper.VideoAdWrapper;

public class OptVideo implements IOptAdRender {
    /**
     * Set by an accepted loadAd and cleared only by the wrapped listener's onAdLoadEnd or
     * concurrency-rejection callbacks.
     */
    private boolean isLoading = false;
    /**
     * Holds the placement id that keys MapRegistry and DefaultRegistry, plus in adConfig the ad
     * most recently taken by show.
     */
    private final RegistryEntry optVideoMgr;

    public OptVideo(String placementId) {
        RegistryEntry registryEntry = new RegistryEntry();
        registryEntry.placementId = placementId;
        optVideoMgr = registryEntry;
    }

    @Override
    public int getAdType() {
        return 10;
    }

    @Override
    public void loadAd(boolean isLoadCache, OptAdLoadListener loadListener) {
        // Fails synchronously with ERROR_LOAD_NO_SDK_INIT before touching isLoading or any
        // registry.
        if (!OptAdSdk.checkInitialize()) {
            if (loadListener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return;
        }
        isLoading = true;
        RegistryEntry optVideoMgr = this.optVideoMgr;
        OptAdLoadListener wrappedListener = new OptAdLoadListener() {
            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                isLoading = false;
                if (loadListener != null) {
                    loadListener.cannotConcurrencyLoadByPlacementIsLoading();
                }
            }

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo adInfo, OptAdError adError) {
                isLoading = false;
                if (loadListener != null) {
                    loadListener.onAdLoadEnd(status, adInfo, adError);
                }
            }

            @Override
            public void onAdLoadFirst(OptAdInfo adInfo) {
                if (loadListener != null) {
                    loadListener.onAdLoadFirst(adInfo);
                }
            }
        };
        // Deferred only for non-cache loads with hourly control on, the app in the background and
        // the scheduler in its hourly window. A draw of 0 from nextInt(19) gives 2 * 60000 =
        // 120000 ms; when com.bumptech.glide.e.q() returns true the delay is replaced by 20000 ms.
        if (!isLoadCache && AdConfigManager.getInstance().config.isLoadHourlyControl()
                && ActivityTracker.instance.background && HourlyLoadScheduler.isHourlyWindow()) {
            // Background hourly load control: postpone the load by a random 2 to 20 minutes
            long delayTime = (new Random().nextInt(19) + 2) * 60000;
            if (com.bumptech.glide.e.q()) {
                delayTime = 20000L;
            }
            AdLog.d("framework",
                    "\u540e\u53f0\u6574\u70b9\u52a0\u8f7d\u63a7\u5236\uff0c\u5f00\u59cb\uff0cdelayTime: " + delayTime);
            HourlyLoadScheduler.postDelayed(delayTime, new DelayedLoadRunnable(optVideoMgr, isLoadCache, wrappedListener, 7));
        } else {
            // Otherwise the LoadRunnable, carrying the MapRegistry, placement id, wrapped listener
            // and cache flag, is handed to InitManager with the application context.
            MapRegistry manager = MapRegistry.getInstance();
            String placementId = optVideoMgr.placementId;
            Context context = ContextProvider.getInstance().getContext();
            InitManager.getInstance().runWhenInitialized(context,
                    new LoadRunnable(manager, placementId, wrappedListener, isLoadCache, 7));
        }
    }

    @Override
    public void destroy() {
        // The loader leaves the map before cancel and destroy, so later isLoadComplete and
        // stopAutoLoad calls see no loader. Nulling adConfig at the end stops a second destroy
        // from destroying the same ad again.
        HashMap loaders = MapRegistry.getInstance().loaders;
        String placementId = optVideoMgr.placementId;
        AdLoadController controller = (AdLoadController) loaders.remove(placementId);
        if (controller != null) {
            controller.cancel();
            controller.destroy();
        }
        DefaultRegistry.getInstance().removeAll(placementId);
        LoadedAd adConfig = optVideoMgr.adConfig;
        if (adConfig != null) {
            ActualAd actualAd = adConfig.actualAd;
            if (actualAd != null) {
                ((ActualAdVideo) actualAd).destroy();
            }
        }
        optVideoMgr.adConfig = null;
    }

    @Override
    public boolean isLoadComplete() {
        // False when no controller is registered, for example after destroy, and while a load
        // from this instance is pending.
        AdLoadController controller = (AdLoadController) MapRegistry.getInstance().loaders.get(optVideoMgr.placementId);
        return controller != null && controller.isLoadComplete() && !isLoading;
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String scene) {
        // Ignores scene; returns the adInfo of the ad DefaultRegistry gives for this placement, or
        // null if there is none or it has no actual ad.
        LoadedAd adConfig3 = (VideoAdWrapper) DefaultRegistry.getInstance().getAd(optVideoMgr.placementId);
        if (adConfig3 != null && adConfig3.actualAd != null) {
            ActualAdVideo display = (ActualAdVideo) adConfig3.actualAd;
            return display.adInfo;
        }
        return null;
    }

    public int getAvailableCacheNum() {
        return DefaultRegistry.getInstance().getAvailableCacheNum(optVideoMgr.placementId);
    }

    @Override
    public void stopAutoLoad() {
        // The loader stays registered, so a later destroy still releases it.
        AdLoadController controller = (AdLoadController) MapRegistry.getInstance().loaders.get(optVideoMgr.placementId);
        if (controller != null) {
            controller.stopAutoLoad();
        }
    }

    public String getPlacementId() {
        return optVideoMgr.placementId;
    }

    @Override
    public void shouldShow(String scene) {
        // Logs the should-show event with the same type code getAdType returns; nothing is loaded
        // or shown.
        AdEventLogger.logShouldShowAd(10, optVideoMgr.placementId, scene);
    }

    public IRenderView show(ViewGroup rootView, String scene, OptAdSceneType sceneType, OptAdShowListener optAdShowListener) {
        String placementId = optVideoMgr.placementId;
        // Stored in adConfig before the background check, so a refused ad remains the one destroy
        // will release.
        optVideoMgr.adConfig = (VideoAdWrapper) DefaultRegistry.getInstance().getAd(placementId);
        if (optVideoMgr.adConfig != null) {
            // Ads without adInfo skip the background check entirely.
            if (optVideoMgr.adConfig.adInfo != null) {
                int adSourcePlatform = optVideoMgr.adConfig.adInfo.getPlatformId();
                // 后台不允许展示
                if ((adSourcePlatform == 4 || adSourcePlatform == 6) && !ActivityTracker.instance.foreground) {
                    if (optAdShowListener != null) {
                        OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                        optAdShowListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                    }
                    return null;
                }
            }

            // Placement, scene and scene type are set, the showed flag is raised, and prepareShow
            // and the show log run before the platform and load checks, so all of this also
            // happens when the show then fails.
            ActualAdVideo display = (ActualAdVideo) optVideoMgr.adConfig.actualAd;
            display.placementId = placementId;
            display.setScene(scene);
            display.sceneType = sceneType;
            display.adInfo.setShowed(true);
            display.prepareShow();
            AdEventLogger.logShowAd(display.adType, display.adUnitId, display.placementId);
            // The caller's listener is attached before dispatch, so the ad object holds it whether
            // showInternal runs or onShowFailed is reported.
            display.showListener = optAdShowListener;
            int platformId = display.platformId;
            // An initialized platform with a loaded ad is shown. An uninitialized platform reports
            // ERROR_SHOW_ERROR_NOT_INIT first, even if the ad is also not loaded; otherwise an
            // unloaded ad reports ERROR_SHOW_ERROR_NOT_LOAD.
            if (AdConfigManager.getInstance().isPlatformInit(platformId) && display.isAdLoaded()) {
                display.showInternal();
            } else if (!AdConfigManager.getInstance().isPlatformInit(platformId)) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT;
                display.onShowFailed(errorEnum.getCode(), 0, errorEnum.getMsg());
            } else if (!display.isAdLoaded()) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD;
                display.onShowFailed(errorEnum.getCode(), 0, errorEnum.getMsg());
            } else {
                display.showInternal();
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED;
                display.onShowFailed(errorEnum.getCode(), 0, errorEnum.getMsg());
            }
            // Recorded after the dispatch on every branch that gets here, including the two
            // failure branches.
            DefaultRegistry.getInstance().recordShow(optVideoMgr.adConfig);
        } else {
            // With no cached ad the failure goes straight to the caller's listener with null ad
            // info, and is dropped if that listener is null.
            if (optAdShowListener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                optAdShowListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
        }
        return null;
    }
}
