package com.jalvator.ads.optActualAd.impl;

import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;


import dispatch.NativeAdWrapper;

/**
 * Forwards adapter events to an AdEventListener. Every call is dropped while listener is null, as
 * in DetachedAdAdapter. Each method calls the listener method named in its body, not one with a
 * matching name. Changing a pairing changes which event the listener receives.
 */
public abstract class AdEventDispatcher {
    public final AdEventListener listener;
    public int sortIndex = -1;
    /** Platform this adapter belongs to; set by the ActualAd that created it. */
    public int platformId;

    public AdEventDispatcher(AdEventListener listener) {
        this.listener = listener;
    }

    public final void notifyRequestError(int adType, int timeoutMs, String message) {
        if (listener != null) {
            listener.onAdFailed(adType, timeoutMs, message);
        }
    }

    public final void notifyLoaded() {
        if (listener != null) {
            listener.release();
        }
    }

    public final void notifyLoadFailure(int adType) {
        if (listener != null) {
            listener.setVolume(adType);
        }
    }

    public final void notifyShown() {
        if (listener != null) {
            listener.onAdSkip();
        }
    }

    public final void notifyShowFailure(int adType) {
        if (listener != null) {
            listener.setTimeout(adType);
        }
    }

    public final void notifyClick() {
        if (listener != null) {
            listener.pause();
        }
    }

    public final void notifyClosed() {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    public final void notifyImpression() {
        if (listener != null) {
            listener.onAdStart();
        }
    }

    public final void notifyReward(int code) {
        if (listener != null) {
            listener.onErrorCode(code);
        }
    }

    public final void notifyError(int adType, int container, String message) {
        if (listener != null) {
            listener.onLoadFail(adType, container, message);
        }
    }

    public final void reportRevenue(double value) {
        if (listener != null) {
            listener.notifyBidPrice(value);
        }
    }

    public final void reportEcpm(double value) {
        if (listener != null) {
            listener.onLoadEcpm(value);
        }
    }

    public final void reportBidPrice(double price) {
        if (listener != null) {
            listener.onPriceUpdate(price);
        }
    }

    public final void notifyNativeAdLoaded() {
        // Acts only for native listeners. The cast requires the listener to be a NativeAdWrapper,
        // or a ClassCastException is thrown.
        if (listener instanceof NativeAdEventListener) {
            ActualAdNative nativeAd = ((NativeAdWrapper) (NativeAdEventListener) listener).nativeAd;
            m_2 callback = nativeAd.callback;
            if (callback != null) {
                callback.onNativeLoaded(nativeAd);
            }
        }
    }

    /**
     * Passes null on to reportPaid. notifyPaid instead drops a null value.
     */
    public final void notifyPaidEmpty() {
        if (listener != null) {
            listener.reportPaid(null);
        }
    }

    public final void notifyPaidInfo(AdPaid paid) {
        if (listener != null) {
            listener.reportPaid(paid);
        }
    }

    public final void notifyPaid(AdPaid paid) {
        // A null paid value is dropped instead of forwarded.
        if (paid != null && listener != null) {
            listener.onPaid(paid);
        }
    }

    public final void notifyProgress(int seconds) {
        if (listener != null) {
            listener.setCountdown(seconds);
        }
    }

    // The platform adapters name the same events by what happened; each forwards to the
    // dispatcher method of that event.
    // As the AdMob, Mintegral and IronSource adapters call them, notifyShown is the "loaded"
    // event, notifyClosed the "shown" event and notifyLoaded the "closed" event.

    public final void notifyAdClosed() {
        notifyLoaded();
    }


    public final void notifyLoadSuccess() {
        notifyShown();
    }

    public final void notifyLoadFailed(int adType, int code, String message) {
        notifyError(adType, code, message);
    }

    public final void notifyShowSuccess() {
        notifyClosed();
    }

    public final void notifyShowFailed(int adType, int code, String message) {
        notifyRequestError(adType, code, message);
    }

    public final void notifyClicked() {
        notifyClick();
    }

    public final void notifyRewarded(int code) {
        notifyReward(code);
    }

    public final void setBidPrice(double price) {
        reportBidPrice(price);
    }

    public final void updateBidPrice(double price) {
        reportBidPrice(price);
    }

    public final void updateEcpm(double ecpm) {
        reportEcpm(ecpm);
    }

    public final void onLoadFailed(int adType, int code, String message) {
        notifyError(adType, code, message);
    }

    /** Events from a mediated ad network; sourceCode names the network (only logged upstream). */
    public final void notifyLoadedFromSource(int sourceCode) {
        notifyShown();
    }

    public final void notifyShownFromSource(int sourceCode) {
        notifyClosed();
    }

    public final void notifyClickedFromSource(int sourceCode) {
        notifyClick();
    }

    /**
     * Called when the holding ActualAd finished its release; adapters free SDK objects here.
     */
    public void onRelease() {
    }

    /**
     * Whether an ad that is still held may be dropped. By default a loaded ad is kept.
     */
    public boolean canRelease() {
        return false;
    }

    /**
     * Closes a full-screen ad that is on screen. Returns false when the platform cannot.
     */
    public boolean forceClose() {
        return false;
    }
}
