package com.jalvator.ads.optActualAd.impl;

/**
 * Contract for one ad platform. init reports its result through ConfirmClickListener.
 */
public interface AdPlatform {
    int getAdPlatformId();

    void init(callback.ConfirmClickListener listener);

    boolean isInitSucceed();

    void setInitSucceed();

    Class getShowAdapterClass();
}
