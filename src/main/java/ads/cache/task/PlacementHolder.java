package ads.cache.task;

import wrapper.AdConfig3;

/**
 * Payload for taskType 0, which reads only placementId from it.
 */
public final class PlacementHolder {
    public String placementId;
    public AdConfig3 config;
}
