// Stand-in for Google Mobile Ads AdManagerInterstitialAd: load completes at once; show reports
// through the full-screen callback. No network.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;

public class AdManagerInterstitialAd extends FullScreenAd {
    protected AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        deliver(callback, new AdManagerInterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        if (runShow()) {
            finishShow();
        }
    }
}
