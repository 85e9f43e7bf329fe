package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import java.util.HashMap;

/**
 * Base for rewarded-interstitial adapters. It has no onPause hook and no preload or cache-only flags.
 */
public abstract class BaseRewardedInterstitialAdapter extends AdEventDispatcher {

    public BaseRewardedInterstitialAdapter(AdEventListener listener) {
        super(listener);
    }

    public abstract boolean show(Activity activity);

    public abstract void destroy();

    public abstract void loadAd(HashMap mediationConfig, String placementId);

    public abstract void loadBidAd(String placementId, loader.AdLoadCallback adLoadCallback);
}
