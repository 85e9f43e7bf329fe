/*
 * Callbacks for an ad rendered into a container: the same six events OptAdShowListener carries,
 * plus onEvteVex and onAdDelayReady, the second of which takes no ad info.
 */
package com.jalvator.ads.optAdApi.listener;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;

/**
 * Events of an ad rendered into a container (banner, native).
 */
public interface OptAdRenderShowListener {
    void onAdShowSuccess(OptAdInfo info);

    void onAdShowFailed(OptAdInfo info, OptAdError error);

    void onAdClose(OptAdInfo info);

    void onAdClicked(OptAdInfo info);

    void onAdReward(OptAdInfo info, int count);

    void onAdmobPingBack(OptAdInfo info);

    void onEvteVex(OptAdInfo info);

    void onAdDelayReady();
}
