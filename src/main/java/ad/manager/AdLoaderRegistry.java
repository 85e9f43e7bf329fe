/*
 * Keeps one shared map from placement name to the ad loader serving it, and rebuilds loaders when
 * a placement's configured strategy changes. createStrategy reads the placement rule for the
 * current context and picks a mix, waterfall or mix-lite loader from its strategy mode. reloadAll
 * walks the map, replaces each loader whose mode no longer matches its rule, and passes the old
 * listener and auto-load state on to the replacement. The map exists only once getInstance has
 * run, so callers reach loaders through getInstance.
 */
package ad.manager;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;
import java.util.Map;

import ad.loader.WaterfallAdLoader;
import ad.loader.MixAdLoader;
import ad.loader.MixLiteAdLoader;
import ads.bidding.AdLoader2;
import app.core.AdConfigManager;
import app.core.AdConfigManager2;
import appcontext.ContextProvider;
import lifecycle.ActivityTracker;

public final class AdLoaderRegistry {

    /**
     * Raw map keyed by placement string with AdLoader2 values, as reloadAll reads it; getInstance
     * creates it before publishing the instance.
     */
    public HashMap loaders;

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built registry.
     */
    public static volatile AdLoaderRegistry instance;

    /**
     * Returns null when the placement has no rule or the rule has no setting; each loader type
     * gets the same count of 5.
     */
    public static AdLoader2 createStrategy(String placement) {
        Context context = ContextProvider.getInstance().getContext();
        AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placement);
        if (rule != null && rule.getSetting() != null) {
            if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                return new MixAdLoader(placement, 5);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
                return new WaterfallAdLoader(placement, 5);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                return new MixLiteAdLoader(placement, 5);
            } else {
                // Any strategy mode other than the three known ones falls back to the mix loader.
                return new MixAdLoader(placement, 5);
            }
        }
        return null;
    }

    public static AdLoaderRegistry getInstance() {
        if (instance == null) {
            synchronized (AdLoaderRegistry.class) {
                if (instance == null) {
                    // The map is assigned before the instance is published, so no thread can see a
                    // registry whose loaders is still null.
                    AdLoaderRegistry adLoaderManager = new AdLoaderRegistry();
                    adLoaderManager.loaders = new HashMap();

                    instance = adLoaderManager;
                }
            }
        }
        return instance;
    }

    public final void reloadAll() {
        Context context = ContextProvider.getInstance().getContext();
        // Only existing keys are overwritten inside the loop, which in a HashMap is not a
        // structural change, so the entry iteration goes on without
        // ConcurrentModificationException.
        Map<String, AdLoader2> loaderMap = loaders;
        for (Map.Entry<String, AdLoader2> entry : loaderMap.entrySet()) {
            AdLoader2 loader = entry.getValue();
            if (loader == null) {
                continue;
            }
            // Read before stopAutoLoad runs, so the new loader restarts auto-loading only if the
            // old one was already doing so.
            boolean isLoading = loader.isAutoLoading();
            String placement = entry.getKey();
            OptAdLoadListener listener = loader.getLoadListener();
            AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placement);
            if (rule == null || rule.getSetting() == null) {
                continue;
            }
            // Loaders whose mode still matches the rule are left untouched, and placements without
            // a rule or setting are skipped.
            if (rule.getSetting().getStrategyMode() != loader.getStrategyMode()) {
                loader.stopAutoLoad();

                AdLoader2 newLoader = createStrategy(placement);
                // createStrategy reads the rule again; if that yields null, the old listener gets
                // a failed load with ERROR_LOAD_NO_CONFIG, and the stopped old loader stays in the
                // map.
                if (newLoader == null) {
                    if (listener != null) {
                        OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
                        listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
                    }
                } else {
                    loaderMap.put(placement, newLoader);
                    if (isLoading) {
                        newLoader.startAutoLoad(true, listener);

                        // The loader is paused right after it starts when config turns off
                        // background auto-loading and the app is not in the foreground.
                        if (AdConfigManager2.getInstance().config != null && AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground() && !ActivityTracker.instance.foreground) {
                            newLoader.pauseAutoLoad();
                        }
                    }
                }
            }
        }
    }
}
