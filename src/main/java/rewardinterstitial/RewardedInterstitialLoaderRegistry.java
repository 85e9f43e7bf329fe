/*
 * Holds one process-wide map from rewarded-interstitial placement id to its PlacementLoader,
 * reached through getInstance; callers read and write the public map directly.
 */
package rewardinterstitial;

import java.util.HashMap;

import loader.PlacementLoader;

/**
 * The loader of each rewarded-interstitial placement id.
 */
public final class RewardedInterstitialLoaderRegistry {
    private static final RewardedInterstitialLoaderRegistry INSTANCE = new RewardedInterstitialLoaderRegistry();

    /**
     * Looking up an id that has no loader gives null.
     */
    public final HashMap<String, PlacementLoader> loaders = new HashMap<>();

    public static RewardedInterstitialLoaderRegistry getInstance() {
        return INSTANCE;
    }
}
