package com.jalvator.ads.optAdApi.ad;

/**
 * An ad placement that renders into a container view (banner, video).
 */
public interface IOptAdRender extends IOptAd {
}
