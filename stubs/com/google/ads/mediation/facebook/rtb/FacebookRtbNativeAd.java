// Stand-in for the AdMob Facebook mediation adapter's FacebookRtbNativeAd: holds the mediation
// callback (field d, as the app's code reads it) that media view events are forwarded to.
package com.google.ads.mediation.facebook.rtb;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class FacebookRtbNativeAd {
    public MediationNativeAdCallback d;
}
