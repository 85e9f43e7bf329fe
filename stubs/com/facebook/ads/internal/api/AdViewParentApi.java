package com.facebook.ads.internal.api;

import android.content.res.Configuration;

/** Stand-in for Facebook Audience Network's ad view parent: configuration changes reach the ad. */
public interface AdViewParentApi {
    void onConfigurationChanged(Configuration newConfig);
}
