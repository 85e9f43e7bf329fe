package cachedad;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;

/**
 * Cache entry of an app-open placement.
 */
public class AppOpenCachedAd extends CachedAd {
    public AppOpenCachedAd(ActualAd actualAd, OptAdInfoInner info) {
        super(actualAd, info);
    }
}
