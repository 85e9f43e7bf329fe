/*
 * A single instance, shared through getInstance, maps a platform id to an inner map that goes from
 * placement id to an ad object. clearPlatform removes a platform's whole inner map, while
 * clearPlacement removes one entry from it.
 */
package typefivecache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loaded ads kept per platform id and placement id.
 */
public final class TypeFiveAdCache {
    private static final TypeFiveAdCache INSTANCE = new TypeFiveAdCache();

    private final Map<Integer, Map<String, Object>> ads = new ConcurrentHashMap<>();

    public static TypeFiveAdCache getInstance() {
        return INSTANCE;
    }

    public void clearPlatform(int adPlatformId) {
        ads.remove(adPlatformId);
    }

    public void clearPlacement(int adPlatformId, String placementId) {
        Map<String, Object> placements = ads.get(adPlatformId);
        // An unknown platform or a null placement id leaves the cache unchanged.
        if (placements != null && placementId != null) {
            placements.remove(placementId);
        }
    }
}
