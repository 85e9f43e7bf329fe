/*
 * Receives ad lifecycle, failure, price, paid and countdown events, each AdEventDispatcher method
 * calling one of these by a fixed mapping, for example notifyLoaded calls release, notifyShown
 * calls onAdSkip and notifyReward calls onErrorCode.
 */
package com.jalvator.ads.optActualAd.impl;

import com.jalvator.ads.ad.model.AdPaid;

public interface AdEventListener {
    void onAdReady();

    void onLoadFail(int adType, int code, String message);

    void onAdFailed(int adType, int code, String message);

    void setSize(int width, int height);

    void onAdStart();

    void setTimeout(int timeout);

    void onErrorCode(int code);

    void setVolume(int volume);

    void pause();

    void onPaid(AdPaid adPaid);

    void onAdSkip();

    void onLoadEcpm(double ecpm);

    void notifyBidPrice(double price);

    void onPriceUpdate(double price);

    void setCountdown(int seconds);

    void reportPaid(AdPaid adPaid);

    void release();

    void onAdRewarded();
}
