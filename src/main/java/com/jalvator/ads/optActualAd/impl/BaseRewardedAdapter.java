/*
 * Sets out what each rewarded adapter must implement: a plain load with the mediation config, a
 * bid load with an AdLoadCallback, show on an Activity, and destroy, with onPause as an optional
 * no-op hook.
 */
package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import java.util.HashMap;

/**
 * Base for rewarded adapters. Preload stays off unless a subclass overrides isPreloadSupported.
 */
public abstract class BaseRewardedAdapter extends AdEventDispatcher {

    public BaseRewardedAdapter(AdEventListener listener) {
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
}
