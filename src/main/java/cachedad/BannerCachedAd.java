package cachedad;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;

/**
 * Cache entry of a banner placement.
 */
public class BannerCachedAd extends CachedAd {
    public BannerCachedAd(ActualAd actualAd, OptAdInfoInner info) {
        super(actualAd, info);
    }
}
