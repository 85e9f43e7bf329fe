package rewardinterstitial;

import java.util.HashMap;

import loader.PlacementLoader;

/**
 * The loader of each rewarded-interstitial placement id.
 */
public final class DrawCacheManager {
    private static final DrawCacheManager INSTANCE = new DrawCacheManager();

    public final HashMap<String, PlacementLoader> loaders = new HashMap<>();

    public static DrawCacheManager getInstance() {
        return INSTANCE;
    }
}
