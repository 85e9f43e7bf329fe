// Stand-in helper for the Google Mobile Ads full-screen ads: loads complete at once on the main
// thread; a show reports showed and impression at once and dismissed on a later main-thread turn
// (the user closing the ad). No network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T> void deliver(final AdLoadCallback<T> callback, final T ad) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setImmersiveMode(boolean immersiveMode) {
    }

    /** Runs a show; returns false (after reporting the failure) when this ad was shown before. */
    protected boolean runShow() {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return false;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        return true;
    }

    /** The user closes the ad: after the show's own posts have run (the ad stays up until then). */
    protected void finishShow() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
