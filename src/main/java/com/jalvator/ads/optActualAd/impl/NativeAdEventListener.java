/*
 * Marker subtype; notifyNativeAdLoaded acts only on listeners of this type.
 */
package com.jalvator.ads.optActualAd.impl;

public interface NativeAdEventListener extends AdEventListener {
}
