package adholder;

import com.jalvator.ads.optActualAd.ad.ActualAd;

/**
 * Cache entry of a placement's loaded banner or native ad.
 */
public class AdHolder {
    public ActualAd actualAd;

    public AdHolder(ActualAd actualAd) {
        this.actualAd = actualAd;
    }
}
