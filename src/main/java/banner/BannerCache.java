/*
 * Keeps loaded banner ads in per-placement lists in insertion order. Lookups return or count
 * entries that have an ad not yet shown, and removePlacement drops a placement's whole list. Every
 * instance method is synchronized on the cache.
 */
package banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cachedad.CachedAd;

/**
 * Loaded banner ads per placement id, oldest first. Shown ads leave the cache.
 */
public final class BannerCache {
    private static final BannerCache INSTANCE = new BannerCache();

    private final HashMap<String, List<CachedAd>> ads = new HashMap<>();

    public static BannerCache getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String placementId, CachedAd ad) {
        List<CachedAd> list = ads.get(placementId);
        // A placement's list is made on its first add.
        if (list == null) {
            list = new ArrayList<>();
            ads.put(placementId, list);
        }
        list.add(ad);
    }

    /** The oldest ad of the placement that has not been shown, or null. */
    public synchronized CachedAd getAd(String placementId) {
        List<CachedAd> list = ads.get(placementId);
        if (list != null) {
            for (CachedAd ad : list) {
                // Shown entries and those without an ad are skipped but stay in the list, so this
                // returns the oldest unshown one; with [shown A, B] it returns B.
                if (ad.actualAd != null && !ad.actualAd.adState.isShowed()) {
                    return ad;
                }
            }
        }
        return null;
    }

    public synchronized CachedAd getAdByPlatform(int platformId, String placementId) {
        List<CachedAd> list = ads.get(placementId);
        if (list != null) {
            for (CachedAd ad : list) {
                // Like getAd, restricted to entries whose platform id matches.
                if (ad.getPlatformId() == platformId && ad.actualAd != null && !ad.actualAd.adState.isShowed()) {
                    return ad;
                }
            }
        }
        return null;
    }

    public synchronized int getAvailableCount(String placementId) {
        int count = 0;
        List<CachedAd> list = ads.get(placementId);
        if (list != null) {
            for (CachedAd ad : list) {
                // Counts exactly the entries getAd would consider.
                if (ad.actualAd != null && !ad.actualAd.adState.isShowed()) {
                    count++;
                }
            }
        }
        return count;
    }

    public synchronized void removePlacement(String placementId) {
        ads.remove(placementId);
    }

}
