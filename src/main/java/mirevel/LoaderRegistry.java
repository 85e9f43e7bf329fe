/*
 * Keeps one ad loader per placement id and rebuilds loaders when the configured strategy changes.
 * createLoader reads the placement rule and returns a mix, waterfall or mix-lite loader, or null
 * when no rule or setting exists. refreshStrategies walks the registered loaders and replaces each
 * one whose configured mode differs from its current mode. The replacement receives the old
 * loader's listener and auto-load state.
 */
package mirevel;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;
import java.util.Map;

import appcontext.ContextProvider;
import app.core.AdConfigManager;
import app.core.AdConfigManager2;
import lifecycle.ActivityTracker;
import ads.bidding.AdLoader2;
import ad.loader.WaterfallAdLoader;
import ad.loader.MixAdLoader;
import ad.loader.MixLiteAdLoader;

/**
 * 广告加载器的registry
 */
public final class LoaderRegistry {

    public static volatile LoaderRegistry instance;

    /**
     * Maps placement id to loader and is created together with the singleton in getInstance;
     * refreshStrategies only overwrites values of existing keys while iterating, which leaves the
     * key set unchanged.
     */
    public HashMap<String, AdLoader2> loaders;

    public static LoaderRegistry getInstance() {
        if (instance == null) {
            synchronized (LoaderRegistry.class) {
                if (instance == null) {
                    LoaderRegistry registry = new LoaderRegistry();
                    registry.loaders = new HashMap<>();
                    instance = registry;
                }
            }
        }
        return instance;
    }

    public static AdLoader2 createLoader(String placementId) {
        AdLoader2 loader;
        Context context = ContextProvider.getInstance().getContext();
        AdPlacementData.AdPlacementRule config = AdConfigManager.getInstance().getPlacementRule(context, placementId);
        if (config == null || config.getSetting() == null) {
            return null;
        }

        if (config.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
            loader = new MixAdLoader(placementId, 2);
        } else if (config.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
            loader = new WaterfallAdLoader(placementId, 2);
        } else if (config.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
            loader = new MixLiteAdLoader(placementId, 2);
        } else {
            // Any mode other than the three known ones falls back to a mix loader, so a placement
            // with a rule and setting always gets a loader.
            loader = new MixAdLoader(placementId, 2);
        }
        return loader;
    }

    /**
     * 刷新已创建的广告位加载器
     * 策略模式变化时重新创建
     */
    public final void refreshStrategies() {
        Context context = ContextProvider.getInstance().getContext();
        for (Map.Entry<String, AdLoader2> loader : loaders.entrySet()) {
            AdLoader2 l = loader.getValue();
            if (l == null) {
                continue;
            }
            final boolean isAutoLoad = l.isAutoLoad();
            final String oldPlacement = loader.getKey();
            final OptAdLoadListener listener = l.getLoadListener();

            AdPlacementData.AdPlacementRule config = AdConfigManager.getInstance().getPlacementRule(context, oldPlacement);
            // Skips placements whose rule or setting is now missing or whose mode is unchanged;
            // only a changed mode triggers a rebuild.
            if (config == null || config.getSetting() == null || config.getSetting().getStrategyMode() == l.getStrategyMode()) {
                continue;
            }

            // The old loader stops auto-loading before replacement so it no longer loads in
            // parallel with the new one.
            l.stopAutoLoad();
            AdLoader2 ll = LoaderRegistry.createLoader(oldPlacement);
            // If no loader can be built, the old listener receives a failed load with
            // ERROR_LOAD_NO_CONFIG, and the stopped old loader remains in the map.
            if (ll == null) {
                if (listener != null) {
                    OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                            new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                }
                continue;
            }
            loaders.put(oldPlacement, ll);
            // Auto-load is restored only when the old loader had it, handing over the same
            // listener so callers keep receiving results.
            if (isAutoLoad) {
                ll.setAutoLoad(true, listener);
                if (AdConfigManager2.getInstance().config != null) {
                    // When the config disables background auto-load and the app is not in the
                    // foreground, the new loader is paused right after auto-load is enabled.
                    if (AdConfigManager2.getInstance().config.isDisableAutoLoadInBackground()
                            && !ActivityTracker.INSTANCE.foreground) {
                        // 后台不自动加载
                        ll.pauseAutoLoad();
                    }
                }
            }
        }
    }
}
