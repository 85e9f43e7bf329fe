package com.jalvator.ads.optActualAd.impl;

import java.util.HashMap;

/**
 * Base for native adapters shown in a NativeAdContainer. getBidPrice returns 0.0 unless a subclass
 * overrides it.
 */
public abstract class BaseNativeAdapter extends AdEventDispatcher {
    public BaseNativeAdapter(AdEventListener listener) {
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
