package com.jalvator.ads.optActualAd.impl;

import java.util.HashMap;

/**
 * Base for draw adapters shown in a NativeAdContainer. getBidPrice returns 0.0 unless a subclass
 * overrides it.
 */
public abstract class DrawAdapter extends AdEventDispatcher {
    public DrawAdapter(AdEventListener listener) {
        super(listener);
    }

    public abstract boolean show(nativead.NativeAdContainer container);

    public abstract void destroy();

    public void onPause() {
    }

    public abstract void loadAd(HashMap mediationConfig, String placementId);

    public abstract void loadBidAd(String placementId, loader.AdLoadCallback adLoadCallback);

    public boolean isCacheOnly() {
        return false;
    }

    public double getBidPrice() {
        return 0.0D;
    }
}
