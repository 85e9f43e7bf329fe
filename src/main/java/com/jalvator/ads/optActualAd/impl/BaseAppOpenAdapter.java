package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import java.util.HashMap;

/**
 * Base for app-open adapters. Events reach the listener through AdEventDispatcher. Preload and
 * cache-only are off unless overridden.
 */
public abstract class BaseAppOpenAdapter extends AdEventDispatcher {

    public BaseAppOpenAdapter(AdEventListener listener) {
        super(listener);
    }

    public abstract boolean show(Activity activity);

    public abstract void destroy();

    public void onPause() {
    }

    public abstract void loadAd(int source, String placementId, HashMap mediationConfig);

    public abstract void loadBidAd(int source, String placementId, loader.AdLoadCallback adLoadCallback);

    public boolean isPreloadSupported() {
        return false;
    }

    public boolean isCacheOnly() {
        return false;
    }
}
