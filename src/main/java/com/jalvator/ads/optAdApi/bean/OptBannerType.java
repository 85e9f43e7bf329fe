package com.jalvator.ads.optAdApi.bean;

/**
 * Banner sizes: the 320x50 strip and the 300x250 medium rectangle.
 */
public enum OptBannerType {
    TYPE_BANNER_320_50,
    TYPE_BANNER_300_250
}
