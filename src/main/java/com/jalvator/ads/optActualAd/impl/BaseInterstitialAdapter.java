package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import java.util.HashMap;

/**
 * Base for interstitial adapters. load takes the mediation config first, and loadAd has no source
 * argument, unlike the app-open adapter.
 */
public abstract class BaseInterstitialAdapter extends AdEventDispatcher {

    public BaseInterstitialAdapter(AdEventListener listener) {
        super(listener);
    }

    public abstract boolean show(Activity activity);

    public abstract void destroy();

    public void onPause() {
    }

    public abstract void loadAd(HashMap mediationConfig, String placementId);

    public abstract void loadBidAd(String placementId, loader.AdLoadCallback adLoadCallback);

    public boolean isPreloadSupported() {
        return false;
    }

    public boolean isCacheOnly() {
        return false;
    }
}
