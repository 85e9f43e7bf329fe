package com.jalvator.ads.optAdApi.listener;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;

/** Events of a shown ad. */
public interface OptAdShowListener {
    void onAdShowSuccess(OptAdInfo optAdInfo);

    void onAdShowFailed(OptAdInfo optAdInfo, OptAdError optAdError);

    void onAdClicked(OptAdInfo optAdInfo);

    void onAdClose(OptAdInfo optAdInfo);

    /** Reward earned; count is the reward amount. */
    void onAdReward(OptAdInfo optAdInfo, int count);

    /** The AdMob paid event arrived for this ad. */
    void onAdmobPingBack(OptAdInfo optAdInfo);
}
