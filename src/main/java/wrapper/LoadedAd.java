package wrapper;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;

/**
 * A loaded ad with the waterfall info it was loaded under.
 */
public class LoadedAd {
    public ActualAd actualAd;
    public OptAdInfoInner adInfo;
    /** Hears this ad's events as the callback hub forwards them; null when nobody listens. */
    public Listener listener;
    /** When the ad was last shown, in milliseconds. */
    public long showTime;

    public LoadedAd(ActualAd actualAd, OptAdInfoInner adInfo) {
        this.actualAd = actualAd;
        this.adInfo = adInfo;
    }

    /** Sets the eCPM this ad is ranked and reported with. */
    public void applyEcpm(double ecpm) {
        adInfo.setRealEcpm(ecpm);
    }

    /** Reports a failed show to the listener. */
    public void reportShowFail(int errorType, int errorCode, int bid, String msg) {
        if (listener != null) {
            listener.onShowFail(errorType, errorCode, bid, msg);
        }
    }

    /** The events of one loaded ad; info is the ad's own info, or the waterfall info it was loaded under. */
    public interface Listener {
        default void onAdLoaded(Object info) {}
        /** The ad failed to load with this code. */
        default void onAdError(int code) {}
        default void onAdFilled(Object info) {}
        default void onAdBidded(Object info) {}
        default void onAdShown(Object info) {}
        default void onShowFail(int errorType, int errorCode, int bid, String msg) {}
        default void onAdStart() {}
        default void onAdImpression() {}
        default void onAdRewarded() {}
        default void onPriceUpdate(double price) {}
        default void onLoadEcpm(double ecpm) {}
    }
}
