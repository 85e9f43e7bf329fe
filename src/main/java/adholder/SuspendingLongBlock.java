package adholder;

import com.jalvator.ads.optActualAd.ad.ActualAd;

/**
 * Cache entry of a placement's loaded banner or native ad.
 */
public class SuspendingLongBlock {
    public ActualAd actualAd;

    public SuspendingLongBlock(ActualAd actualAd) {
        this.actualAd = actualAd;
    }
}
