/*
 * A single process-wide two-level map, platform id then placement id, whose outer level is a
 * ConcurrentHashMap. clearPlatform drops one platform's whole inner map; clearPlacement removes
 * one placement from it.
 */
package interstitialcache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loaded ads kept per platform id and placement id.
 */
public final class AdCacheInterstitial {
    private static final AdCacheInterstitial INSTANCE = new AdCacheInterstitial();

    private final Map<Integer, Map<String, Object>> ads = new ConcurrentHashMap<>();

    public static AdCacheInterstitial getInstance() {
        return INSTANCE;
    }

    public void clearPlatform(int adPlatformId) {
        ads.remove(adPlatformId);
    }

    public void clearPlacement(int adPlatformId, String placementId) {
        Map<String, Object> placements = ads.get(adPlatformId);
        // An unknown platform or a null placement id leaves the map as it is.
        if (placements != null && placementId != null) {
            placements.remove(placementId);
        }
    }
}
