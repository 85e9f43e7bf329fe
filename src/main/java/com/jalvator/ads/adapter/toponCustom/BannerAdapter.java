package com.jalvator.ads.adapter.toponCustom;

import android.view.View;

/**
 * TopOn custom-network adapter that hands a won in-house bid to TopOn: isReady tells whether a bid
 * won, bannerView is the view shown for it.
 */
public class BannerAdapter {
    public boolean isReady;
    public View bannerView;

    public boolean isAdReady() {
        return isReady;
    }

    public View getBannerView() {
        return bannerView;
    }
}
