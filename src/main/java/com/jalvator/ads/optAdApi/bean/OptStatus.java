package com.jalvator.ads.optAdApi.bean;

/** Outcome of an ad load. */
public enum OptStatus {
    STATUS_SUCCESS,
    STATUS_FAILED
}
