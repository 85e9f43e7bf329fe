package com.jalvator.ads.optAdApi.ad;

import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

/**
 * One ad placement of the SDK: load, check, show-intent and release.
 */
public interface IOptAd {
    int getAdType();

    void loadAd(boolean isCompatible, OptAdLoadListener listener);

    void destroy();

    boolean isLoadComplete();

    OptAdInfo isReady();

    OptAdInfo isReady(String scene);

    void stopAutoLoad();

    void shouldShow(String scene);
}
