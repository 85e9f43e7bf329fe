/*
 * Wraps one rewarded-interstitial placement for callers. loadAd checks SDK initialization and
 * wraps the caller's listener to track an in-flight flag. It then either defers the load through
 * HourlyLoadScheduler or hands a LoadTask to ConfigLoader with the shared
 * RewardedInterstitialLoaderRegistry. isReady, isReadyPlatform and getAvailableCacheNum only query
 * AdCacheRegistry by placement id. show and showPlatform take an ad from that cache, refuse some
 * platforms in the background, display it and record the show, while destroy tears down the
 * loader, the cache and the last displayed ad.
 */
package com.jalvator.ads.optAdApi.ad;

import android.app.Activity;
import android.content.Context;


import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdRewardedInterstitial;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import app.core.AdConfigManager;
import config.ConfigLoader;

import appcontext.ContextProvider;

import java.util.HashMap;
import java.util.Random;

import lifecycle.ActivityTracker;

import loader.PlacementLoader;

import app.net.AdEventLogger;

import rewardinterstitial.AdCacheRegistry;
import rewardinterstitial.RewardedInterstitialManager;
import rewardinterstitial.RewardedInterstitialLoaderRegistry;

import schedule.HourlyLoadScheduler;

import appopen.DelayedLoadTask;
import appopen.LoadTask;

import wrapper.LoadedAd;
import wrapper.RewardedInterstitialAdWrapper;

/**
 * Public handle for one rewarded-interstitial placement. Loaders live in RewardedInterstitialLoaderRegistry keyed by
 * placement id and ready ads in AdCacheRegistry. This object holds only the key and the ad last
 * taken for display.
 */
public class OptRewardInterstitial implements IOptAd {
    /**
     * True from an accepted loadAd call until the wrapped listener reports load end or a
     * concurrency rejection; onAdLoadFirst leaves it set, so isLoadComplete stays false until the
     * load finishes. A call rejected for missing SDK initialization never sets it.
     */
    private boolean isLoading = false;

    /**
     * Built once in the constructor and never replaced; its placementId keys both registries, and
     * its adConfig slot is overwritten by every show or showPlatform call, including ones then
     * refused in the background.
     */
    private final RewardedInterstitialManager optRewardInterstitialMgr;

    public OptRewardInterstitial(String placementId) {
        RewardedInterstitialManager key = new RewardedInterstitialManager();
        key.placementId = placementId;
        optRewardInterstitialMgr = key;
    }

    @Override
    public int getAdType() {
        // The same type code is passed to the load tasks below and to the should-show event log.
        return 6;
    }

    @Override
    public void loadAd(boolean isCheckCache, OptAdLoadListener loadListener) {
        // Without SDK initialization the call fails synchronously through onAdLoadEnd with
        // STATUS_FAILED and no ad info, and nothing is scheduled.
        if (!OptAdSdk.checkInitialize()) {
            if (loadListener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return;
        }
        isLoading = true;
        RewardedInterstitialManager optRewardInterstitialMgr = this.optRewardInterstitialMgr;
        // Forwards every callback to the caller's listener, which may be null, and clears
        // isLoading on the two terminal callbacks so isLoadComplete reflects this instance's
        // pending load.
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
        // Only non-cache loads are deferred, and only when hourly control is enabled, the app is
        // in the background and the scheduler reports the hourly window. nextInt(19) yields 0 to
        // 18, so a draw of 5 gives (5 + 2) * 60000 = 420000 ms; the largest product, 1200000, fits
        // in an int.
        if (!isCheckCache && AdConfigManager.getInstance().config.isLoadHourlyControl()
                && ActivityTracker.instance.background && HourlyLoadScheduler.isHourlyWindow()) {
            // Background hourly load control: postpone the load by a random 2 to 20 minutes
            HourlyLoadScheduler.postDelayed((new Random().nextInt(19) + 2) * 60000,
                    new DelayedLoadTask(optRewardInterstitialMgr, isCheckCache, wrappedListener, 6));
        } else {
            // Immediate path: the LoadTask carries the shared loader registry, placement id,
            // wrapped listener and cache flag, and is given to ConfigLoader.load with the
            // application context.
            RewardedInterstitialLoaderRegistry manager = RewardedInterstitialLoaderRegistry.getInstance();
            String placementId = optRewardInterstitialMgr.placementId;
            Context context = ContextProvider.getInstance().getContext();
            ConfigLoader.getInstance().load(context,
                    new LoadTask(manager, placementId, wrappedListener, isCheckCache, 6));
        }
    }

    /**
     * The loader is removed from the map before it is cancelled and destroyed, so later
     * isLoadComplete and stopAutoLoad calls find nothing. Clearing adConfig last makes a repeated
     * destroy skip the ad teardown.
     */
    @Override
    public void destroy() {
        // 销毁时，丢弃所有缓存的广告
        HashMap loaders = RewardedInterstitialLoaderRegistry.getInstance().loaders;
        String placementId = optRewardInterstitialMgr.placementId;
        PlacementLoader controller = (PlacementLoader) loaders.remove(placementId);
        if (controller != null) {
            controller.cancel();
            controller.destroy();
        }
        AdCacheRegistry.getInstance().removeAll(placementId);
        LoadedAd adConfig = optRewardInterstitialMgr.adConfig;
        if (adConfig != null) {
            ActualAd actualAd = adConfig.actualAd;
            if (actualAd != null) {
                ((ActualAdRewardedInterstitial) actualAd).destroy();
            }
        }
        optRewardInterstitialMgr.adConfig = null;
    }

    @Override
    public boolean isLoadComplete() {
        // Also false when no controller is registered, as after destroy.
        PlacementLoader controller = (PlacementLoader) RewardedInterstitialLoaderRegistry.getInstance().loaders.get(optRewardInterstitialMgr.placementId);
        return controller != null && controller.isLoadComplete() && !isLoading;
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String scene) {
        // The scene argument is not used; the result is the adInfo of the ad AdCacheRegistry
        // returns for this placement, or null when it returns none or the wrapper holds no actual
        // ad.
        LoadedAd adConfig3 = (RewardedInterstitialAdWrapper) AdCacheRegistry.getInstance().getAd(optRewardInterstitialMgr.placementId);
        if (adConfig3 != null && adConfig3.actualAd != null) {
            ActualAdRewardedInterstitial display = (ActualAdRewardedInterstitial) adConfig3.actualAd;
            return display.adInfo;
        }
        return null;
    }

    public OptAdInfo isReadyPlatform(int adSourcePlatform) {
        // Same lookup as isReady, but AdCacheRegistry is asked for an ad from the given ad source
        // platform.
        LoadedAd adConfig3 = (RewardedInterstitialAdWrapper) AdCacheRegistry.getInstance().getAdByPlatform(adSourcePlatform, optRewardInterstitialMgr.placementId);
        if (adConfig3 != null && adConfig3.actualAd != null) {
            ActualAdRewardedInterstitial display = (ActualAdRewardedInterstitial) adConfig3.actualAd;
            return display.adInfo;
        }
        return null;
    }

    public int getAvailableCacheNum() {
        return AdCacheRegistry.getInstance().getAvailableCacheNum(optRewardInterstitialMgr.placementId);
    }

    @Override
    public void stopAutoLoad() {
        // The loader stays in the map, so a later destroy still releases it.
        PlacementLoader controller = (PlacementLoader) RewardedInterstitialLoaderRegistry.getInstance().loaders.get(optRewardInterstitialMgr.placementId);
        if (controller != null) {
            controller.stopAutoLoad();
        }
    }

    public String getPlacementId() {
        return optRewardInterstitialMgr.placementId;
    }

    @Override
    public void shouldShow(String scene) {
        // Logs a should-show event only; nothing is loaded or shown.
        AdEventLogger.logShouldShowAd(6, optRewardInterstitialMgr.placementId, scene);
    }

    public void show(Activity act, String scene, OptAdSceneType sceneType, OptAdShowListener optAdShowListener) {
        AdCacheRegistry cache = AdCacheRegistry.getInstance();
        String placementId = optRewardInterstitialMgr.placementId;
        // The fetched wrapper is stored in adConfig before any check, so a refused show still
        // leaves it there for destroy to release.
        optRewardInterstitialMgr.adConfig = (RewardedInterstitialAdWrapper) cache.getAd(placementId);
        if (optRewardInterstitialMgr.adConfig != null) {
            // The background refusal is only checked when the wrapper has ad info; without it the
            // ad is shown regardless of foreground state.
            if (optRewardInterstitialMgr.adConfig.adInfo != null) {
                int adSourcePlatform = optRewardInterstitialMgr.adConfig.adInfo.getPlatformId();
                // 后台不允许展示
                if ((adSourcePlatform == 4 || adSourcePlatform == 6) && !ActivityTracker.instance.foreground) {
                    if (optAdShowListener != null) {
                        OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                        optAdShowListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                    }
                    return;
                }
            }
            RewardedInterstitialAdWrapper adDisplay = optRewardInterstitialMgr.adConfig;
            ((ActualAdRewardedInterstitial) adDisplay.actualAd).placementId = placementId;
            adDisplay.showAd(act, scene, sceneType, optAdShowListener);
            AdCacheRegistry.getInstance().recordShow(optRewardInterstitialMgr.adConfig);
        } else {
            // An empty cache reports ERROR_SHOW_ERROR_NO_AD with null ad info; with a null
            // listener the failure is silent.
            if (optAdShowListener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                optAdShowListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
        }
    }

    public void showPlatform(Activity act, String scene, OptAdSceneType sceneType, int adSourcePlatform, final OptAdShowListener optAdShowListener) {
        AdCacheRegistry cache = AdCacheRegistry.getInstance();
        String placementId = optRewardInterstitialMgr.placementId;
        optRewardInterstitialMgr.adConfig = (RewardedInterstitialAdWrapper) cache.getAdByPlatform(adSourcePlatform, placementId);
        if (optRewardInterstitialMgr.adConfig != null) {
            if (optRewardInterstitialMgr.adConfig.adInfo != null) {
                // 后台不允许展示
                if ((adSourcePlatform == 4 || adSourcePlatform == 6) && !ActivityTracker.instance.foreground) {
                    if (optAdShowListener != null) {
                        OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                        optAdShowListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                    }
                    return;
                }
            }
            RewardedInterstitialAdWrapper adDisplay = optRewardInterstitialMgr.adConfig;
            ((ActualAdRewardedInterstitial) adDisplay.actualAd).placementId = placementId;
            adDisplay.showAd(act, scene, sceneType, optAdShowListener);
            AdCacheRegistry.getInstance().recordShow(optRewardInterstitialMgr.adConfig);
        } else {
            if (optAdShowListener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                optAdShowListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
        }
    }
}
