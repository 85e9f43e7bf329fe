/*
 * A single process-wide map from each banner placement id to its PlacementLoader, which
 * BannerManager reads after a failed show.
 */
package banner;

import java.util.HashMap;

import loader.PlacementLoader;

/**
 * The loader of each banner placement id.
 */
public final class BannerLoaderRegistry {
    private static final BannerLoaderRegistry INSTANCE = new BannerLoaderRegistry();

    public final HashMap<String, PlacementLoader> loaders = new HashMap<>();

    public static BannerLoaderRegistry getInstance() {
        return INSTANCE;
    }
}
