package wrapper;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;

/**
 * A loaded ad with the waterfall info it was loaded under.
 */
public class AdConfig3 {
    public ActualAd actualAd;
    public OptAdInfoInner adInfo;

    public AdConfig3(ActualAd actualAd, OptAdInfoInner adInfo) {
        this.actualAd = actualAd;
        this.adInfo = adInfo;
    }
}
