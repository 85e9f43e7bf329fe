package draw;

import java.util.HashMap;

import loader.PlacementLoader;

/**
 * The loaders of the native placements, by placement id.
 */
public final class NativeLoaderRegistry {
    private static final NativeLoaderRegistry INSTANCE = new NativeLoaderRegistry();

    public final HashMap<String, PlacementLoader> loaders = new HashMap<>();

    public static NativeLoaderRegistry getInstance() {
        return INSTANCE;
    }
}
