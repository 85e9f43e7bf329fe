/*
 * Holds one shared map from app-open placement id to its loader; LoadTask locks this map while it
 * gets or creates a loader.
 */
package appopen;

import java.util.HashMap;

import loader.PlacementLoader;

/**
 * The loader of each app-open placement id.
 */
public final class AppOpenLoaderRegistry {
    private static final AppOpenLoaderRegistry INSTANCE = new AppOpenLoaderRegistry();

    public final HashMap<String, PlacementLoader> loaders = new HashMap<>();

    public static AppOpenLoaderRegistry getInstance() {
        return INSTANCE;
    }
}
