package dispatch;

import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optActualAd.impl.NativeAdEventListener;

/**
 * Event listener of a native adapter; keeps the ActualAdNative so the native-loaded event can reach
 * it.
 */
public class NativeAdWrapper extends ActualAdEventRelay implements NativeAdEventListener {
    public final ActualAdNative nativeAd;

    public NativeAdWrapper(ActualAdNative nativeAd) {
        super(nativeAd);
        this.nativeAd = nativeAd;
    }
}
