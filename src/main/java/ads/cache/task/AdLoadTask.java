/*
 * Runs one ad load request for a placement against one of eight loader caches, picked by
 * strategyType. loadAd casts owner to that cache's type and looks up the placement's loader in the
 * cache's map. On a miss it builds a loader through the cache's factory and stores it, then calls
 * requestLoad with the task's autoLoad flag and listener. If auto-loading is on, the config
 * disables background auto-load and the app is not in the foreground, the loader is paused right
 * after that call. Every path that gets no loader, and every notifyLoadFailed call, reports a
 * no-config failure to the listener if one is set.
 */
package ads.cache.task;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import ads.bidding.AdLoader2;

import app.core.AsyncLoadTask;

import app.core.AdConfigManager;

import app.core.AdConfigManager2;

import appcontext.ContextProvider;

import lifecycle.ActivityTracker;

import ads.cache.banner.BannerCacheManager;

import mirevel.LoaderRegistry;

import app.ads.placement.PlacementStrategyManager;

import ads.cache.splash.SplashCacheManager;

import draw.NativeLoaderRegistry;

import registry.MapRegistry;

import ad.loader.WaterfallAdLoader;

import ad.loader.MixLiteAdLoader;

import ad.loader.MixAdLoader;

/**
 * All fields are final and set once in the constructor, so a task holds everything loadAd or
 * notifyLoadFailed needs, whenever and wherever it is run.
 */
public final class AdLoadTask implements AsyncLoadTask {
    /**
     * Values 0 to 6 each select one owner type in loadAd, and any other value falls through to the
     * default branch, which expects a MapRegistry.
     */
    public final int strategyType;
    /**
     * Must have the runtime type that strategyType selects, or the cast in loadAd throws
     * ClassCastException; if it is null, loadAd throws NullPointerException when it reads the map
     * field.
     */
    public final Object owner;
    /**
     * Used both as the key into the owner's map and as the id that the factory or config lookup is
     * given.
     */
    public final String placementId;
    /**
     * May be null: each failure report checks for null first, and requestLoad is handed the value
     * unchanged.
     */
    public final OptAdLoadListener listener;
    /**
     * Forwarded to requestLoad and also required for the background pause; with false the loader
     * is never paused here.
     */
    public final boolean autoLoad;
    
    /**
     * Nothing is validated here, so a mismatched strategyType and owner only shows up when loadAd
     * runs.
     */
    public AdLoadTask(Object owner, String placementId, OptAdLoadListener listener, boolean autoLoad, int strategyType) {
        this.strategyType = strategyType;
        this.owner = owner;
        this.placementId = placementId;
        this.listener = listener;
        this.autoLoad = autoLoad;
    }
    
    /**
     * Every branch, the default included, does the same thing, so the outcome does not depend on
     * strategyType. If a listener is set it gets STATUS_FAILED, a null ad and an OptAdError built
     * from ERROR_LOAD_NO_CONFIG's code and message with 0 as the middle argument.
     */
    @Override
    public final void notifyLoadFailed() {
        switch (strategyType) {
            case 0:
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                break;
            case 1:
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                break;
            case 2:
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                break;
            case 3:
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                break;
            case 4:
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                break;
            case 5:
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                break;
            case 6:
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                break;
            default:
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                break;
        }
    }
    
    /**
     * Every branch has the same shape: fetch from the map, build on a miss, give up with a
     * no-config failure if nothing was built, store, request, then maybe pause. The branches
     * differ only in owner type, the map field (loaders, strategies or cache) and the factory
     * used.
     */
    @Override
    public final void loadAd() {
        // 0 is this package's AdLoaderRegistry, 1 BannerCacheManager, 2 LoaderRegistry, 3
        // PlacementStrategyManager, 4 SplashCacheManager, 5 ad.manager.AdLoaderRegistry, 6
        // NativeLoaderRegistry, and anything else MapRegistry.
        switch (strategyType) {
            case 0:
                final AdLoaderRegistry adLoaderRegistry = (AdLoaderRegistry) owner;
                // A loader found here is reused as is, so the factory runs at most once per
                // placement while that entry stays in the map. A later change to the placement's
                // strategy mode is not noticed by this method.
                AdLoader2 adStrategy = (AdLoader2) adLoaderRegistry.loaders.get(placementId);
                if (adStrategy == null) {
                    // Null means the placement has no rule or the rule has no setting.
                    adStrategy = AdLoaderRegistry.createLoader(placementId);
                    if (adStrategy == null) {
                        if (listener != null) {
                            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        // Returning before the put means a failed build is not cached, so the next
                        // task for this placement tries the factory again.
                        return;
                    }
                    // Stored before requestLoad so that any later task for the same placement
                    // finds and reuses this instance.
                    adLoaderRegistry.loaders.put(placementId, adStrategy);
                }
                
                adStrategy.requestLoad(autoLoad, listener);
                // Pause auto-loading while the app is not in the foreground, if configured
                if (autoLoad && AdConfigManager2.getInstance().config != null && AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground() && !ActivityTracker.instance.foreground) {
                    // The checks short-circuit: the foreground flag is read only when a config
                    // exists and it disables background auto-load. The pause comes after
                    // requestLoad, so the loader already holds the autoLoad flag and listener when
                    // it is paused.
                    adStrategy.pauseAutoLoad();
                }
                break;
            case 1:
                // For example, with strategyType 1 and placement "p", the first task finds no
                // entry, builds through BannerCacheManager.createLoader and stores the result
                // under "p". A second task for "p" skips the build and calls requestLoad on that
                // same loader.
                final BannerCacheManager bannerCacheManager = (BannerCacheManager) owner;
                AdLoader2 adLoader2 = (AdLoader2) bannerCacheManager.loaders.get(placementId);
                if (adLoader2 == null) {
                    adLoader2 = BannerCacheManager.createLoader(placementId);
                    if (adLoader2 == null) {
                        if (listener != null) {
                            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        return;
                    }
                    bannerCacheManager.loaders.put(placementId, adLoader2);
                }
                
                adLoader2.requestLoad(autoLoad, listener);
                if (autoLoad && AdConfigManager2.getInstance().config != null && AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground() && !ActivityTracker.instance.foreground) {
                    adLoader2.pauseAutoLoad();
                }
                break;
            case 2:
                final LoaderRegistry loaderRegistry = (LoaderRegistry) owner;
                AdLoader2 adLoader = (AdLoader2) loaderRegistry.loaders.get(placementId);
                if (adLoader == null) {
                    adLoader = LoaderRegistry.createLoader(placementId);
                    if (adLoader == null) {
                        if (listener != null) {
                            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        return;
                    }
                    loaderRegistry.loaders.put(placementId, adLoader);
                }
                
                adLoader.requestLoad(autoLoad, listener);
                if (autoLoad && AdConfigManager2.getInstance().config != null && AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground() && !ActivityTracker.instance.foreground) {
                    adLoader.pauseAutoLoad();
                }
                break;
            case 3:
                final PlacementStrategyManager placementStrategyManager = (PlacementStrategyManager) owner;
                // This owner keeps its map in a field named strategies and builds through
                // createStrategy, but the flow matches the other branches.
                AdLoader2 strategy = (AdLoader2) placementStrategyManager.strategies.get(placementId);
                if (strategy == null) {
                    strategy = PlacementStrategyManager.createStrategy(placementId);
                    if (strategy == null) {
                        if (listener != null) {
                            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        return;
                    }
                    placementStrategyManager.strategies.put(placementId, strategy);
                }
                
                strategy.requestLoad(autoLoad, listener);
                if (autoLoad && AdConfigManager2.getInstance().config != null && AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground() && !ActivityTracker.instance.foreground) {
                    strategy.pauseAutoLoad();
                }
                break;
            case 4:
                final SplashCacheManager splashCacheManager = (SplashCacheManager) owner;
                AdLoader2 splashLoader = (AdLoader2) splashCacheManager.loaders.get(placementId);
                if (splashLoader == null) {
                    splashLoader = SplashCacheManager.createLoader(placementId);
                    if (splashLoader == null) {
                        if (listener != null) {
                            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        return;
                    }
                    splashCacheManager.loaders.put(placementId, splashLoader);
                }
                
                splashLoader.requestLoad(autoLoad, listener);
                if (autoLoad && AdConfigManager2.getInstance().config != null && AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground() && !ActivityTracker.instance.foreground) {
                    splashLoader.pauseAutoLoad();
                }
                break;
            case 5:
                // The fully qualified name is needed because the simple name AdLoaderRegistry in
                // this package refers to the class used by case 0.
                final ad.manager.AdLoaderRegistry adLoaderRegistry2 = (ad.manager.AdLoaderRegistry) owner;
                AdLoader2 adStrategy2 = (AdLoader2) adLoaderRegistry2.loaders.get(placementId);
                if (adStrategy2 == null) {
                    adStrategy2 = ad.manager.AdLoaderRegistry.createStrategy(placementId);
                    if (adStrategy2 == null) {
                        if (listener != null) {
                            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        return;
                    }
                    adLoaderRegistry2.loaders.put(placementId, adStrategy2);
                }
                
                adStrategy2.requestLoad(autoLoad, listener);
                if (autoLoad && AdConfigManager2.getInstance().config != null && AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground() && !ActivityTracker.instance.foreground) {
                    adStrategy2.pauseAutoLoad();
                }
                break;
            case 6:
                final NativeLoaderRegistry drawCacheManager = (NativeLoaderRegistry) owner;
                AdLoader2 drawLoader = (AdLoader2) drawCacheManager.loaders.get(placementId);
                if (drawLoader == null) {
                    drawLoader = NativeLoaderRegistry.createLoader(placementId);
                    if (drawLoader == null) {
                        if (listener != null) {
                            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        return;
                    }
                    drawCacheManager.loaders.put(placementId, drawLoader);
                }
                
                drawLoader.requestLoad(autoLoad, listener);
                if (autoLoad && AdConfigManager2.getInstance().config != null && AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground() && !ActivityTracker.instance.foreground) {
                    drawLoader.pauseAutoLoad();
                }
                break;
            default:
                final MapRegistry mapRegistry = (MapRegistry) owner;
                // The map field here is named cache. No factory method is called; the loader is
                // built inline below.
                AdLoader2 mapLoader = (AdLoader2) mapRegistry.cache.get(placementId);
                if (mapLoader == null) {
                    mapLoader = null;
                    // This uses the same mode-to-loader mapping as AdLoaderRegistry.createLoader,
                    // but tags the loader with 7 instead of 0. For example, MIX gives
                    // MixAdLoader, WATERFALL gives WaterfallAdLoader and MIX_LITE gives
                    // MixLiteAdLoader. Any other mode falls back to MixAdLoader.
                    final Context context = ContextProvider.getInstance().getContext();
                    final AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
                    // A missing rule or setting leaves mapLoader null, which leads to the failure
                    // report below.
                    if (rule != null && rule.getSetting() != null) {
                        if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                            mapLoader = new MixAdLoader(placementId, 7);
                        } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
                            mapLoader = new WaterfallAdLoader(placementId, 7);
                        } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                            mapLoader = new MixLiteAdLoader(placementId, 7);
                        } else {
                            mapLoader = new MixAdLoader(placementId, 7);
                        }
                    }
                    if (mapLoader == null) {
                        if (listener != null) {
                            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                        }
                        return;
                    }
                    // As in the other branches, only a successfully built loader is stored.
                    mapRegistry.cache.put(placementId, mapLoader);
                }
                
                mapLoader.requestLoad(autoLoad, listener);
                // Same background-pause rule as the other branches: it is applied after the
                // request and only when auto-loading was asked for.
                if (autoLoad && AdConfigManager2.getInstance().config != null && AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground() && !ActivityTracker.instance.foreground) {
                    mapLoader.pauseAutoLoad();
                }
                break;
        }
    }
}
