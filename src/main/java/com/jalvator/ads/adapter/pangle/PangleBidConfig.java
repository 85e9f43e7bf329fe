/*
 * Supplies Pangle bidding: the bidding token comes from PAGSdk, and bid setup starts the platform
 * registered under id 6 with a PangleBidInit. executeC2SBid has an empty body.
 */
package com.jalvator.ads.adapter.pangle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;

import pangle.PangleBidInit;

import app.core.ActionHolder;

import dispatch.BidCallback;

public class PangleBidConfig extends BaseBidConfig {
    @Override
    public String getBiddingToken(@NonNull Context context) {
        return PAGSdk.getBiddingToken();
    }

    @Override
    public void initBid(Context context) {
        // Id 6 is the id PangleAdPlatform reports, so this starts the Pangle platform object.
        ActionHolder.getInstance().getAdPlatform(6).init(new PangleBidInit());
    }

    @Override
    public void executeC2SBid(Context adLoader, String adUnhitId, OptAdInfoInner optAdData, BidCallback callback) {

    }
}
