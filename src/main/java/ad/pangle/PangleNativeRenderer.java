package ad.pangle;

import com.jalvator.ads.optActualAd.impl.AdEventDispatcher;

/**
 * State of one shown Pangle native ad: the ad (nativeAd), whether it was registered for interaction
 * (registered), and the adapter (PangleNative) its show, click and dismiss are reported to (through a DelegatingCallback
 * of kind 10). Reported as the other native adapters do: a show through notifyClosed and
 * notifyPaidEmpty, a click through notifyClick, a dismiss through notifyLoaded.
 */
public final class PangleNativeRenderer {
    public final Object nativeAd;
    public final AdEventDispatcher owner;
    public final String adId;
    public boolean registered;

    public PangleNativeRenderer(Object ad, AdEventDispatcher owner, String adId) {
        this.nativeAd = ad;
        this.owner = owner;
        this.adId = adId;
    }

    public void onAdShowed() {
        owner.notifyClosed();
        owner.notifyPaidEmpty();
    }

    public void onAdClicked() {
        owner.notifyClick();
    }

    public void onAdDismissed() {
        owner.notifyLoaded();
    }
}
