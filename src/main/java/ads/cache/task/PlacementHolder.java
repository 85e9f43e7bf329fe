/*
 * Holds a placement id and a LoadedAd; CacheCheckTask reads placementId.
 */
package ads.cache.task;

import wrapper.LoadedAd;

public final class PlacementHolder {
    public String placementId;
    public LoadedAd config;
}
