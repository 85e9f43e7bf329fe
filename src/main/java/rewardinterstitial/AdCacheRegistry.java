/*
 * Singleton cache of loaded rewarded-interstitial ads, with one list per placement in the order
 * the ads were added. Reads return the oldest match without removing it, and recordShow drops a
 * shown ad from every list. Every method synchronizes on the instance because the HashMap and its
 * ArrayLists are not thread-safe.
 */
package rewardinterstitial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wrapper.LoadedAd;
import wrapper.RewardedInterstitialAdWrapper;

/**
 * Loaded rewarded-interstitial ads per placement id, oldest first. A shown ad leaves the cache.
 */
public final class AdCacheRegistry {
    private static final AdCacheRegistry INSTANCE = new AdCacheRegistry();

    private final HashMap<String, List<RewardedInterstitialAdWrapper>> ads = new HashMap<>();

    public static AdCacheRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String placementId, RewardedInterstitialAdWrapper ad) {
        List<RewardedInterstitialAdWrapper> list = ads.get(placementId);
        if (list == null) {
            list = new ArrayList<>();
            ads.put(placementId, list);
        }
        list.add(ad);
    }

    public synchronized RewardedInterstitialAdWrapper getAd(String placementId) {
        List<RewardedInterstitialAdWrapper> list = ads.get(placementId);
        // This only peeks: the ad stays cached until recordShow or removeAll, so two calls in a
        // row return the same ad.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public synchronized RewardedInterstitialAdWrapper getAdByPlatform(int platformId, String placementId) {
        List<RewardedInterstitialAdWrapper> list = ads.get(placementId);
        if (list != null) {
            for (RewardedInterstitialAdWrapper ad : list) {
                // Ads without an actualAd are skipped. If two cached ads come from platform 7, the
                // one added first is returned.
                if (ad.actualAd != null && ad.actualAd.platformId == platformId) {
                    return ad;
                }
            }
        }
        return null;
    }

    public synchronized int getAvailableCacheNum(String placementId) {
        List<RewardedInterstitialAdWrapper> list = ads.get(placementId);
        return list == null ? 0 : list.size();
    }

    /** The shown ad leaves the cache. */
    public synchronized void recordShow(LoadedAd shown) {
        for (List<RewardedInterstitialAdWrapper> list : ads.values()) {
            // Removes the first element equal to shown from each list. Lists left empty stay in
            // the map, so getAvailableCacheNum reports 0 for them.
            list.remove(shown);
        }
    }

    public synchronized void removeAll(String placementId) {
        ads.remove(placementId);
    }
}
