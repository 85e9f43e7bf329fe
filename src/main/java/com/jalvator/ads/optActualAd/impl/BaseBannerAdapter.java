package com.jalvator.ads.optActualAd.impl;

import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Base for banner adapters. Unlike load, loadAd takes placementId before source and also receives
 * the mediation config.
 */
public abstract class BaseBannerAdapter extends AdEventDispatcher {

    public BaseBannerAdapter(AdEventListener listener) {
        super(listener);
    }

    public abstract boolean show(ViewGroup container);

    public abstract void destroy();

    public void onPause() {
    }

    public abstract void loadAd(int source, String placementId, HashMap mediationConfig);

    public abstract void loadBidAd(String placementId, int source, loader.AdLoadCallback adLoadCallback, HashMap mediationConfig);

    public boolean isPreloadSupported() {
        return false;
    }
}
