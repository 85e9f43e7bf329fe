package ads.cache.task;

import adconfig.AdConfig2;

/**
 * Payload for taskType 0, which reads only placementId from it.
 */
public final class PlacementHolder {
    public String placementId;
    public AdConfig2 config;
}
