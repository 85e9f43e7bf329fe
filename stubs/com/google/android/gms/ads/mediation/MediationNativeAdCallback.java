// Stand-in for Google Mobile Ads MediationNativeAdCallback: events a mediated native ad reports.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void onVideoPlay();

    void onVideoPause();

    void onVideoComplete();

    void onVideoMute();

    void onVideoUnmute();
}
