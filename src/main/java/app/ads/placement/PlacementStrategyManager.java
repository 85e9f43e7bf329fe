/*
 * Keeps one ad loader per placement and swaps loaders when the configured strategy mode changes.
 * createStrategy maps a placement's config rule to a mix, waterfall or mix-lite loader.
 * refreshStrategies walks the shared strategies map and replaces any loader whose ad type no
 * longer matches its rule, passing on the old loader's listener and auto-load state.
 */
package app.ads.placement;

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

public final class PlacementStrategyManager {
    public static volatile PlacementStrategyManager instance;
    public HashMap<String, AdLoader2> strategies;

    public static PlacementStrategyManager getInstance() {
        if (instance == null) {
            synchronized (PlacementStrategyManager.class) {
                if (instance == null) {
                    // The map is created before the volatile write publishes the instance, so no
                    // thread can see a manager whose strategies field is null.
                    PlacementStrategyManager manager = new PlacementStrategyManager();
                    manager.strategies = new HashMap<>();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public static AdLoader2 createStrategy(String placementId) {
        Context context = ContextProvider.getInstance().getContext();
        AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
        // A missing rule or setting yields null, which refreshStrategies turns into a no-config
        // load failure for the listener.
        if (rule == null || rule.getSetting() == null) return null;
        if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
            return new MixAdLoader(placementId, 3);
        } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
            return new WaterfallAdLoader(placementId, 3);
        } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
            return new MixLiteAdLoader(placementId, 3);
        } else {
            // Any unrecognized strategy mode falls back to the mix loader.
            return new MixAdLoader(placementId, 3);
        }
    }

    public void refreshStrategies() {
        Context context = ContextProvider.getInstance().getContext();
        for (Map.Entry<String, AdLoader2> entry : strategies.entrySet()) {
            AdLoader2 strategy = entry.getValue();
            if (strategy == null) continue;
            // The auto-load flag and listener are read before the old loader is stopped, so the
            // replacement can resume the same way.
            boolean autoLoad = strategy.isAutoLoad();

            String placementId = entry.getKey();

            OptAdLoadListener listener = strategy.getLoadListener();
            AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
            // A missing rule leaves the current loader untouched. Only a configured mode that
            // differs from the loader's ad type triggers a replacement.
            if (rule != null && rule.getSetting() != null && rule.getSetting().getStrategyMode() != strategy.getAdType()) {
                strategy.stopAutoLoad();
                AdLoader2 newStrategy = createStrategy(placementId);
                if (newStrategy == null) {
                    if (listener != null) {
                        OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
                        listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                                new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                    }
                    // The stopped loader stays in the map, so a later refresh tries the
                    // replacement again while the mode still differs.
                    continue;
                }
                // Replacing the value of an existing key is not a structural change to a HashMap,
                // so the ongoing entrySet iteration keeps working.
                strategies.put(placementId, newStrategy);
                if (autoLoad) {
                    newStrategy.requestLoad(true, listener);
                    // If config disables background auto-loading and the app is not in the
                    // foreground, the new loader is paused right after it starts.
                    if (AdConfigManager2.getInstance().config != null && AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground() && !ActivityTracker.instance.foreground) {
                        newStrategy.pauseAutoLoad();
                    }
                }
            }
        }
    }
}
