/*
 * Gives callers one banner placement whose size is fixed at construction, with loading, readiness
 * checks, display into a ViewGroup and teardown. Loaders and loaded ads sit in shared singletons
 * keyed by the placement id stored in a BannerManager. That manager also does the display work, so
 * the show methods only choose a background color and delegate. loadAd follows the same path as
 * the app-open and interstitial classes: an initialized SDK is required, then a LoadTask runs
 * through ConfigLoader right away or a DelayedLoadTask waits on HourlyLoadScheduler, while a
 * wrapping listener maintains the isLoading flag that isLoadComplete checks.
 */
package com.jalvator.ads.optAdApi.ad;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import appopen.DelayedLoadTask;
import appopen.LoadTask;

import banner.BannerCache;
import banner.BannerLoaderRegistry;
import banner.BannerManager;

import cachedad.BannerCachedAd;
import cachedad.CachedAd;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptBannerType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import common.BannerDefaults;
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
 * Banner 广告管理类
 */
public class OptBanner implements IOptAdRender {

    /**
     * Stores the placement id, the banner type and the currentAd that destroy acts on; every show
     * overload delegates to it.
     */
    private final BannerManager optBannerMgr;

    /**
     * True between a dispatched load and its terminal callback; onAdLoadFirst does not clear it.
     */
    private boolean isLoading = false;

    /**
     * Derived once from the banner type and returned by getAdType; it never changes afterward.
     */
    private final int adType;

    public OptBanner(String placementId, OptBannerType bannerType) {
        BannerManager manager = new BannerManager();
        manager.placementId = placementId;
        manager.bannerType = bannerType;
        this.optBannerMgr = manager;
        // Only TYPE_BANNER_320_50 maps to 1; any other type, including null, maps to 8, because
        // the identity comparison with null is false.
        if (OptBannerType.TYPE_BANNER_320_50 == bannerType) {
            adType = 1;
        } else {
            adType = 8;
        }
    }

    @Override
    public void destroy() {
        // The loader is removed from the registry first, so isLoadComplete and stopAutoLoad see no
        // loader once teardown has begun.
        HashMap loaders = BannerLoaderRegistry.getInstance().loaders;
        String placementId = optBannerMgr.placementId;
        PlacementLoader loader = (PlacementLoader) loaders.remove(placementId);
        if (loader != null) {
            // release precedes destroy on the removed loader; both are skipped when none was
            // registered.
            loader.release();
            loader.destroy();
        }
        // The cache entries for the placement are removed only after the loader is gone.
        BannerCache.getInstance().removePlacement(placementId);
        // Only the ad held in the manager's currentAd is destroyed; this class never assigns it,
        // so it is whatever BannerManager last stored.
        CachedAd currentAd = optBannerMgr.currentAd;
        if (currentAd != null) {
            ActualAd actualAd = currentAd.actualAd;
            if (actualAd != null) {
                ((ActualAdBanner) actualAd).destroy();
            }
        }
        // Nulling the reference makes a repeated destroy skip the ad destroy.
        optBannerMgr.currentAd = null;
    }

    @Override
    public boolean isLoadComplete() {
        PlacementLoader loader = (PlacementLoader) BannerLoaderRegistry.getInstance().loaders.get(optBannerMgr.placementId);
        // False while a load is in flight, and false once destroy has removed the loader.
        return loader != null && loader.isLoadComplete() && !isLoading;
    }

    @Override
    public void loadAd(boolean isCompatible, OptAdLoadListener listener) {
        // Fails fast with ERROR_LOAD_NO_SDK_INIT before isLoading is touched, so the flag keeps
        // its previous value and no load is dispatched.
        if (!OptAdSdk.checkInitialize()) {
            if (listener != null) {
                listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getCode(), 0,
                                OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getMsg()));
            }
            return;
        }

        // Set before dispatch, so isLoadComplete is false through any hourly delay as well as
        // during the load itself.
        isLoading = true;
        // Each forwarded callback tolerates a null caller listener; only the two terminal
        // callbacks reset the flag.
        OptAdLoadListener wrappedListener = new OptAdLoadListener() {
            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                isLoading = false;
                if (listener != null) listener.cannotConcurrencyLoadByPlacementIsLoading();
            }

            @Override
            public void onAdLoadFirst(OptAdInfo optAdInfo) {
                if (listener != null) listener.onAdLoadFirst(optAdInfo);
            }

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo optAdInfo, OptAdError optAdError) {
                isLoading = false;
                if (listener != null) listener.onAdLoadEnd(status, optAdInfo, optAdError);
            }
        };

        // The delay applies only to non-compatible loads with hourly control on, the app in
        // background and the scheduler asking for it. Example: nextInt(19) = 0 gives 2 * 60000 =
        // 120000 ms, the shortest delay, and 18 gives 1200000 ms, the longest.
        if (!isCompatible && AdConfigManager.getInstance().config.isLoadHourlyControl()
                && ActivityTracker.INSTANCE.background && HourlyLoadScheduler.shouldDelayLoad()) {
            // hourly load control: delay the load by 2 to 20 minutes
            HourlyLoadScheduler.schedule((new Random().nextInt(19) + 2) * 60000,
                    new DelayedLoadTask(optBannerMgr, isCompatible, wrappedListener, 1));
        } else {
            // The trailing 1 passed to LoadTask, like the one passed to DelayedLoadTask, does not
            // change with the banner type, although adType does.
            BannerLoaderRegistry registry = BannerLoaderRegistry.getInstance();
            String placementId = optBannerMgr.placementId;
            Context context = ContextProvider.getInstance().getContext();
            ConfigLoader.getInstance().load(context, new LoadTask(registry, placementId, wrappedListener, isCompatible, 1));
        }
    }

    @Override
    public void shouldShow(String showScene) {
        OptBannerType type = OptBannerType.TYPE_BANNER_320_50;
        // Logs 1 for TYPE_BANNER_320_50 and 8 otherwise, the same split that sets adType.
        if (optBannerMgr.bannerType == type) {
            AdEventLogger.logEvent(1, optBannerMgr.placementId, showScene);
        } else {
            AdEventLogger.logEvent(8, optBannerMgr.placementId, showScene);
        }
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String isCompatible) {
        OptBannerType type = OptBannerType.TYPE_BANNER_320_50;
        // Looks only at the cached ad for this placement; the result is the adInfo of its
        // underlying ActualAdBanner, or null when either is missing.
        CachedAd cachedAd = (BannerCachedAd) BannerCache.getInstance().getAd(optBannerMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdBanner) actualAd).adInfo;
            }
        }
        return null;
    }

    public OptAdInfo isReadyPlatform(int platform) {
        OptBannerType type = OptBannerType.TYPE_BANNER_320_50;
        // Same as isReady, but the cache lookup is limited to ads from the given platform id.
        CachedAd cachedAd = (BannerCachedAd) BannerCache.getInstance().getAdByPlatform(platform, optBannerMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdBanner) actualAd).adInfo;
            }
        }
        return null;
    }

    public IRenderView show(ViewGroup container, String showScene, OptAdSceneType optAdTypeScene, OptAdRenderShowListener OptAdRenderShowListener) {
        // Uses BannerDefaults.BACKGROUND_COLOR; the next overload takes a caller-supplied color
        // instead.
        return optBannerMgr.show(container, BannerDefaults.BACKGROUND_COLOR, showScene, optAdTypeScene, OptAdRenderShowListener);
    }

    public IRenderView show(ViewGroup container, @ColorInt int colorInt, String showScene, OptAdSceneType optAdTypeScene, OptAdRenderShowListener OptAdRenderShowListener) {
        // colorInt is a packed color value, as the ColorInt annotation marks, and is passed to the
        // manager unchanged.
        return optBannerMgr.show(container, colorInt, showScene, optAdTypeScene, OptAdRenderShowListener);
    }

    public IRenderView showPlatform(ViewGroup container, String showScene, OptAdSceneType optAdTypeScene, int platformId, OptAdRenderShowListener OptAdRenderShowListener) {
        // Selecting the ad for the platform and displaying it both happen in
        // BannerManager.showPlatform; this overload only adds the default color.
        return optBannerMgr.showPlatform(container, BannerDefaults.BACKGROUND_COLOR, showScene, optAdTypeScene, platformId, OptAdRenderShowListener);
    }

    public IRenderView showPlatform(ViewGroup container, @ColorInt int colorInt, String showScene, OptAdSceneType optAdTypeScene, int platformId, OptAdRenderShowListener OptAdRenderShowListener) {
        return optBannerMgr.showPlatform(container, colorInt, showScene, optAdTypeScene, platformId, OptAdRenderShowListener);
    }

    @Override
    public void stopAutoLoad() {
        // The loader stays in the registry, so a later destroy still releases it.
        PlacementLoader loader = (PlacementLoader) BannerLoaderRegistry.getInstance().loaders.get(optBannerMgr.placementId);
        // Nothing happens when no loader is registered, for instance after destroy.
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }

    public String getPlacementId() {
        return optBannerMgr.placementId;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    public int getAvailableCacheNum() {
        // The count is read from the shared BannerCache by placement id, so it reflects every ad
        // cached for this placement.
        return BannerCache.getInstance().getAvailableCount(optBannerMgr.placementId);
    }
}
