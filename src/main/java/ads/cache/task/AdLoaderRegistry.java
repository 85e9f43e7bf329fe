/*
 * Keeps one map from placement id to the loader built for it, and builds loaders from each
 * placement's configured strategy mode. getInstance lazily creates the single instance with an
 * empty map, and AdLoadTask fills that map on cache misses through createLoader. refreshLoaders
 * walks the map and swaps in a fresh loader wherever the configured mode differs from the cached
 * loader's. When the old loader was auto-loading, the new one is restarted with the old loader's
 * listener.
 */
package ads.cache.task;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ads.bidding.AdLoader2;

import ad.loader.WaterfallAdLoader;
import ad.loader.MixLiteAdLoader;
import ad.loader.MixAdLoader;

import app.core.AdConfigManager;

import app.core.AdConfigManager2;

import appcontext.ContextProvider;

import lifecycle.ActivityTracker;

public final class AdLoaderRegistry {
    /**
     * Read without a lock first, so volatile is needed for the double-checked creation in
     * getInstance to publish a fully built object.
     */
    public static volatile AdLoaderRegistry instance;
    /**
     * Keys are placement ids and values are AdLoader2 instances; refreshLoaders skips null values.
     */
    public HashMap loaders;
    
    /**
     * Returns null when the placement has no rule or the rule has no setting. Every loader built
     * here gets 0 as its second argument, and an unrecognised mode falls back to
     * MixAdLoader.
     */
    public static AdLoader2 createLoader(final String placementId) {
        final Context context = ContextProvider.getInstance().getContext();
        final AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
        if (rule != null && rule.getSetting() != null) {
            if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                return new MixAdLoader(placementId, 0);
            }
            else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
                return new WaterfallAdLoader(placementId, 0);
            }
            else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                return new MixLiteAdLoader(placementId, 0);
            }
            else {
                return new MixAdLoader(placementId, 0);
            }
        }
        return null;
    }
    
    public static AdLoaderRegistry getInstance() {
        if (instance == null) {
            synchronized (AdLoaderRegistry.class) {
                if (instance == null) {
                    final AdLoaderRegistry register = new AdLoaderRegistry();
                    // The map is assigned before the volatile write to instance, so any thread
                    // that sees a non-null instance also sees its map.
                    register.loaders = new HashMap<>();
                    instance = register;
                }
            }
        }
        return instance;
    }
    
    // Recreates loaders whose configured strategy mode no longer matches
    public final void refreshLoaders() {
        final Context context = ContextProvider.getInstance().getContext();
        final HashMap loaders = this.loaders;
        // Calling put on a key that already exists only replaces its value, which HashMap does not
        // count as a structural change, so this loop does not throw
        // ConcurrentModificationException.
        for (final Map.Entry set : (Set<Map.Entry>) loaders.entrySet()) {
            final AdLoader2 adLoader2 = (AdLoader2) set.getValue();
            if (adLoader2 == null) {
                continue;
            }
            // The auto-load flag and listener are read before stopAutoLoad runs, so the
            // replacement can carry them over.
            boolean autoLoad = adLoader2.isAutoLoad();
            final String key = (String) set.getKey();
            final OptAdLoadListener listener = adLoader2.getLoadListener();
            final AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, key);
            // A placement whose rule or setting is missing keeps its old loader untouched. For
            // example, a MixAdLoader cached while the mode was MIX is stopped and replaced by a
            // WaterfallAdLoader once the rule says WATERFALL.
            if (rule != null && rule.getSetting() != null && rule.getSetting().getStrategyMode() != adLoader2.getStrategyMode()) {
                adLoader2.stopAutoLoad();
                final AdLoader2 loader = createLoader(key);
                if (loader != null) {
                    loaders.put(key, loader);
                    // A loader that was not auto-loading gets a replacement that stays idle in the
                    // map until a later request.
                    if (autoLoad) {
                        loader.requestLoad(true, listener);
                        if (AdConfigManager2.getInstance().config != null && AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground() && !ActivityTracker.instance.foreground) {
                            loader.pauseAutoLoad();
                        }
                    }
                    continue;
                }
                // If the rebuild yields nothing, the stopped loader stays in the map and its
                // listener gets the no-config failure.
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                continue;
            }
        }
    }
}
