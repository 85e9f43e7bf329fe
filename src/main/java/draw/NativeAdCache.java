/*
 * Keeps loaded native ads in one list per placement, in the order they were added. getAd scans a
 * list for the first ad whose actual ad has not been shown. recordShow removes a shown ad from
 * every list, and removeAll drops a placement. Every method that touches the map synchronizes on
 * the single instance.
 */
package draw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wrapper.LoadedAd;

/**
 * Loaded native ads waiting to be shown, by placement id, oldest first.
 */
public final class NativeAdCache {
    private static final NativeAdCache INSTANCE = new NativeAdCache();

    private final HashMap<String, List<LoadedAd>> ads = new HashMap<>();

    public static NativeAdCache getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String placementId, LoadedAd ad) {
        List<LoadedAd> list = ads.get(placementId);
        if (list == null) {
            list = new ArrayList<>();
            ads.put(placementId, list);
        }
        list.add(ad);
    }

    /** The oldest cached ad not yet shown, or null. */
    public synchronized LoadedAd getAd(String placementId) {
        List<LoadedAd> list = ads.get(placementId);
        if (list != null) {
            for (LoadedAd ad : list) {
                // Ads with no actual ad, or already shown, are skipped but stay in the list.
                if (ad.actualAd != null && !ad.actualAd.adState.isShowed()) {
                    return ad;
                }
            }
        }
        return null;
    }

    public synchronized int getAvailableCacheNum(String placementId) {
        List<LoadedAd> list = ads.get(placementId);
        // Counts every listed ad, shown ones included, so the count can include ads that getAd
        // skips.
        return list == null ? 0 : list.size();
    }

    /** A shown ad leaves the cache. */
    public synchronized void recordShow(LoadedAd shown) {
        for (List<LoadedAd> list : ads.values()) {
            list.remove(shown);
        }
    }

    public synchronized void removeAll(String placementId) {
        ads.remove(placementId);
    }
}
