package com.jalvator.ads.optAdApi.bean;

/** Kinds of ad placement. */
public enum OptAdSceneType {
    OPEN,
    INTER,
    REWARD,
    NATIVE,
    BANNER
}
