package draw;

import wrapper.LoadedAd;

/**
 * State of one native placement: its id and the cached ad picked for the current show.
 */
public final class NativePlacementManager {
    public String placementId;
    public LoadedAd adConfig;
}
