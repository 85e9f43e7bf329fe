package draw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wrapper.AdConfig3;

/**
 * Loaded native ads waiting to be shown, by placement id, oldest first.
 */
public final class DrawAdCache {
    private static final DrawAdCache INSTANCE = new DrawAdCache();

    private final HashMap<String, List<AdConfig3>> ads = new HashMap<>();

    public static DrawAdCache getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String placementId, AdConfig3 ad) {
        List<AdConfig3> list = ads.get(placementId);
        if (list == null) {
            list = new ArrayList<>();
            ads.put(placementId, list);
        }
        list.add(ad);
    }

    /** The oldest cached ad not yet shown, or null. */
    public synchronized AdConfig3 getAd(String placementId) {
        List<AdConfig3> list = ads.get(placementId);
        if (list != null) {
            for (AdConfig3 ad : list) {
                if (ad.actualAd != null && !ad.actualAd.adState.isShowed()) {
                    return ad;
                }
            }
        }
        return null;
    }

    public synchronized int getAvailableCacheNum(String placementId) {
        List<AdConfig3> list = ads.get(placementId);
        return list == null ? 0 : list.size();
    }

    /** A shown ad leaves the cache. */
    public synchronized void recordShow(AdConfig3 shown) {
        for (List<AdConfig3> list : ads.values()) {
            list.remove(shown);
        }
    }

    public synchronized void removeAll(String placementId) {
        ads.remove(placementId);
    }
}
