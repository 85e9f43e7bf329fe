/*
 * BaseAdPlatform init states; FAILED, like NONE, allows a new attempt.
 */
package com.jalvator.ads.optActualAd.impl;

public enum InitStatus {
    NONE,
    INITIALIZING,
    SUCCEED,
    FAILED
}
