package appopen;

import cachedad.AppOpenCachedAd;

/**
 * State of one app-open placement: its id and the ad last taken for showing.
 */
public final class AppOpenManager {
    public String placementId;
    public AppOpenCachedAd currentAd;
}
