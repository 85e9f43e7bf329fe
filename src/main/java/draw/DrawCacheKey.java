package draw;

import wrapper.AdConfig3;

/**
 * State of one native placement: its id and the cached ad picked for the current show.
 */
public final class DrawCacheKey {
    public String placementId;
    public AdConfig3 adConfig;
}
