package app.core;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import adconfig.AdConfigData;
import appcontext.ContextProvider;
import config.ConfigLoader;
import core.RemoteConfigManager;

/**
 * The ad server's side of the ad SDK setup: the ad config (hourly load control, revenue
 * thresholds), the global config (test-mode networks) and each placement's rule. Loads are posted
 * through here so they run once the placement config has been read.
 */
public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    /** Ad config of the ad server; defaults until one is loaded. */
    public volatile AdConfigData config = new AdConfigData();
    /** Global config of the ad server; null when none was loaded. */
    public volatile GlobalConfig globalConfig;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public static AdConfigManager instance() {
        return INSTANCE;
    }

    /**
     * The rule (waterfall settings) of a placement, from the placement config in use (an object of
     * rules by placement id); null when the config has none for it or cannot be read.
     */
    public AdPlacementData.AdPlacementRule getPlacementRule(Context context, String placementId) {
        String json = RemoteConfigManager.getInstance().configJson;
        if (json == null || placementId == null) {
            return null;
        }
        try {
            Map<String, AdPlacementData.AdPlacementRule> rules = new Gson().fromJson(json,
                    new TypeToken<Map<String, AdPlacementData.AdPlacementRule>>() { }.getType());
            return rules != null ? rules.get(placementId) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Same as {@link #getPlacementRule}. */
    public AdPlacementData.AdPlacementRule getRule(Context context, String placementId) {
        return getPlacementRule(context, placementId);
    }

    public boolean isPlatformInit(int platformId) {
        return AdConfigManager2.getInstance().isPlatformInit(platformId);
    }

    /** Runs the task once the placement config has been read (at once if it has). */
    public void post(Context context, Runnable task) {
        ConfigLoader.getInstance().load(context, task);
    }

    /** Ends a deferred (background hourly) init: reads the placement config, then runs callback. */
    public void finishInit(Runnable callback) {
        post(ContextProvider.getInstance().getContext(), callback != null ? callback : () -> { });
    }

    /** Global config of the ad server: the ad network ids that run in test mode. */
    public static final class GlobalConfig {
        public List<Integer> testModeAdnId;
    }
}
