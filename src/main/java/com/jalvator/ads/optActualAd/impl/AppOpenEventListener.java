package com.jalvator.ads.optActualAd.impl;

import com.jalvator.ads.ad.model.AdPaid;

/**
 * Events of one app-open ad as its platform reports them. Each has an empty default, so a
 * receiver takes only the events it uses.
 */
public interface AppOpenEventListener {
    default void onAdReady() {
    }

    default void onAdClosed() {
    }

    default void onPaid(AdPaid adPaid) {
    }

    default void onRevenue(double revenue) {
    }

    default void onBidPrice(double price) {
    }

    default void onFloorPrice(double price) {
    }

    default void onAdHidden() {
    }

    default void setAdStatus(int status) {
    }

    default void onAdLoadCount(int count) {
    }

    default void onAdError(int code, int platformCode, String message) {
    }

    default void onProgress(int progress) {
    }

    default void onSizeChanged(int width, int height) {
    }

    default void onAdDisplayed(int value) {
    }

    default void onAdComplete() {
    }

    default void onAdReleased() {
    }

    default void onAdDestroy() {
    }

    default void onShowError(int code, int platformCode, String message) {
    }

    default void onAdRevenue(AdPaid paid) {
    }
}
