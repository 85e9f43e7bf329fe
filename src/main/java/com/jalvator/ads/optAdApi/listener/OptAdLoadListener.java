package com.jalvator.ads.optAdApi.listener;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;

/** Progress of an ad load. */
public interface OptAdLoadListener {
    /** A load for the same placement is already running. */
    void cannotConcurrencyLoadByPlacementIsLoading();

    /** The first ad of the load is ready. */
    void onAdLoadFirst(OptAdInfo optAdInfo);

    /** The load is over; optAdError is set when it failed. */
    void onAdLoadEnd(OptStatus status, OptAdInfo optAdInfo, OptAdError optAdError);
}
