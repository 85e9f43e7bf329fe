/*
 * A CachedAd subtype for entries of interstitial placements; it inherits construction and showing
 * unchanged.
 */
package cachedad;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;

/**
 * Cache entry of an interstitial placement.
 */
public class InterstitialCachedAd extends CachedAd {
    public InterstitialCachedAd(ActualAd actualAd, OptAdInfoInner info) {
        super(actualAd, info);
    }
}
