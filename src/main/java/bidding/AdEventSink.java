package bidding;

import com.jalvator.ads.optActualAd.ad.ActualAd;

/**
 * Hears how one ActualAd's load and show went: loaded, failed to load (with a code) or shown.
 */
public interface AdEventSink {
    void onAdLoaded(int code, ActualAd ad);

    void onAdError(int code, ActualAd ad);

    void onAdShown(int type, int code, ActualAd ad);
}
