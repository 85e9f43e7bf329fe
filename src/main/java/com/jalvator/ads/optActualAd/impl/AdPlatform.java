package com.jalvator.ads.optActualAd.impl;

/**
 * Contract for one ad platform. init reports its result through PlatformInitListener.
 */
public interface AdPlatform {
    int getAdPlatformId();

    void init(callback.PlatformInitListener listener);

    boolean isInitSucceed();

    void setInitSucceed();

    Class getShowAdapterClass();
}
