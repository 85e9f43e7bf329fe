/*
 * A single process-wide map from interstitial placement id to its PlacementLoader; the map itself
 * is public, so callers put and read entries directly.
 */
package interstitial;

import java.util.HashMap;

import loader.PlacementLoader;

/**
 * The loader of each interstitial placement id.
 */
public final class InterstitialLoaderRegistry {
    private static final InterstitialLoaderRegistry INSTANCE = new InterstitialLoaderRegistry();

    public final HashMap<String, PlacementLoader> loaders = new HashMap<>();

    public static InterstitialLoaderRegistry getInstance() {
        return INSTANCE;
    }
}
