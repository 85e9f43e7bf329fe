/*
 * A process-wide cache of loaded ads, keyed first by ad platform id and then by placement id.
 * clearPlatform drops a platform's whole map, and clearPlacement drops a single entry.
 */
package bannercache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loaded ads kept per platform id and placement id.
 */
public final class BannerAdCache {
    private static final BannerAdCache INSTANCE = new BannerAdCache();

    private final Map<Integer, Map<String, Object>> ads = new ConcurrentHashMap<>();

    public static BannerAdCache getInstance() {
        return INSTANCE;
    }

    public void clearPlatform(int adPlatformId) {
        ads.remove(adPlatformId);
    }

    public void clearPlacement(int adPlatformId, String placementId) {
        Map<String, Object> placements = ads.get(adPlatformId);
        // Does nothing when the platform has no map or placementId is null.
        if (placements != null && placementId != null) {
            placements.remove(placementId);
        }
    }
}
