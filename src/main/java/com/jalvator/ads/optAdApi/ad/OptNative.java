/*
 * Serves one native placement by id. loadAd passes the request to a PlacementLoader kept per
 * placement in NativeLoaderRegistry and creates that loader on first use. isReady and show read
 * loaded ads from NativeAdCache. The NativePlacementManager holds the id and the ad last taken for
 * show, which destroy releases together with the loader and the cached ads.
 */
package com.jalvator.ads.optAdApi.ad;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import app.net.AdEventLogger;
import draw.NativeAdCache;
import draw.NativePlacementManager;
import draw.NativeLoaderRegistry;
import loader.PlacementLoader;
import wrapper.LoadedAd;

/**
 * Native ad placement: loads through the placement's loader and renders a cached native ad into a
 * container with the given template layout.
 */
public class OptNative implements IOptAdRender {
    /** Ad type of native ads, as ActualAdNative reports it. */
    private static final int AD_TYPE = 3;

    /**
     * Set once loadAd passes the init check, and cleared only when the loader reports the load end
     * or a refused concurrent load; onAdLoadFirst leaves it set.
     */
    private boolean isLoading = false;

    private final NativePlacementManager optNativeMgr;

    public OptNative(String placementId) {
        NativePlacementManager key = new NativePlacementManager();
        key.placementId = placementId;
        optNativeMgr = key;
    }

    @Override
    public int getAdType() {
        return AD_TYPE;
    }

    @Override
    public void loadAd(boolean isCompatible, OptAdLoadListener loadListener) {
        // Without an initialized SDK the listener gets a failed load end with
        // ERROR_LOAD_NO_SDK_INIT, isLoading is left alone and no loader is created.
        if (!OptAdSdk.checkInitialize()) {
            if (loadListener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return;
        }
        isLoading = true;
        // Wraps the caller's listener so isLoading is cleared before each result is passed on; the
        // caller's listener may be null, but the wrapper the loader receives never is.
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
        String placementId = optNativeMgr.placementId;
        NativeLoaderRegistry manager = NativeLoaderRegistry.getInstance();
        // One loader per placement id lives in the registry, so a second OptNative for the same id
        // reuses the loader that is already there.
        PlacementLoader loader = manager.loaders.get(placementId);
        if (loader == null) {
            loader = new PlacementLoader(placementId, AD_TYPE);
            manager.loaders.put(placementId, loader);
        }
        loader.requestLoad(isCompatible, wrappedListener);
    }

    @Override
    public void destroy() {
        String placementId = optNativeMgr.placementId;
        // The loader is removed from the registry before it is cancelled, so a later loadAd builds
        // a fresh one. The placement's cache entries are then dropped and the ad last taken for
        // show is destroyed.
        PlacementLoader loader = NativeLoaderRegistry.getInstance().loaders.remove(placementId);
        if (loader != null) {
            loader.cancel();
            loader.destroy();
        }
        NativeAdCache.getInstance().removeAll(placementId);
        LoadedAd adConfig = optNativeMgr.adConfig;
        if (adConfig != null && adConfig.actualAd != null) {
            adConfig.actualAd.destroy();
        }
        optNativeMgr.adConfig = null;
    }

    @Override
    public boolean isLoadComplete() {
        PlacementLoader loader = NativeLoaderRegistry.getInstance().loaders.get(optNativeMgr.placementId);
        // True only when a loader exists for the id, that loader reports its load complete, and no
        // load started here is still waiting for its end.
        return loader != null && loader.isLoadComplete() && !isLoading;
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String scene) {
        // Unlike show, this neither calls recordShow nor stores the ad in the manager; it returns
        // null when no ActualAd is cached.
        LoadedAd adConfig = NativeAdCache.getInstance().getAd(optNativeMgr.placementId);
        if (adConfig != null && adConfig.actualAd != null) {
            return adConfig.actualAd.adInfo;
        }
        return null;
    }

    public int getAvailableCacheNum() {
        return NativeAdCache.getInstance().getAvailableCacheNum(optNativeMgr.placementId);
    }

    @Override
    public void stopAutoLoad() {
        PlacementLoader loader = NativeLoaderRegistry.getInstance().loaders.get(optNativeMgr.placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }

    public String getPlacementId() {
        return optNativeMgr.placementId;
    }

    @Override
    public void shouldShow(String scene) {
        // Only logs that the app reached a point where this placement could be shown in scene;
        // nothing is loaded or shown.
        AdEventLogger.logShouldShowAd(AD_TYPE, optNativeMgr.placementId, scene);
    }

    /**
     * Renders the oldest cached native ad into the container with the template layoutRes. Without
     * a cached ad the listener hears ERROR_SHOW_ERROR_NO_AD and null is returned.
     */
    public IRenderView show(ViewGroup container, String scene, OptAdSceneType sceneType, int layoutRes, OptAdRenderShowListener listener) {
        String placementId = optNativeMgr.placementId;
        LoadedAd adConfig = NativeAdCache.getInstance().getAd(placementId);
        // The result is stored in the manager even when it is null or not native, so a later
        // destroy releases only the ad from the latest show call.
        optNativeMgr.adConfig = adConfig;
        ActualAd actualAd = adConfig == null ? null : adConfig.actualAd;
        if (!(actualAd instanceof ActualAdNative)) {
            if (listener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                listener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return null;
        }
        ActualAdNative nativeAd = (ActualAdNative) actualAd;
        // The placement id, scene name and scene type are set on the ad before it renders, and
        // recordShow runs only after show has been called on it.
        nativeAd.placementId = placementId;
        nativeAd.sceneName = scene;
        nativeAd.sceneType = sceneType;
        nativeAd.show(container, layoutRes, listener);
        NativeAdCache.getInstance().recordShow(adConfig);
        return nativeAd;
    }
}
