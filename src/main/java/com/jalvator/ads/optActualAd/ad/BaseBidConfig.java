/*
 * Defines the per-platform bidding hooks: initialising bidding, running a bid for a location with
 * its ad info and reporting through a BidCallback, and supplying a bidding token for a context.
 * BaseActualAdAdapter creates one instance lazily per platform binding.
 */
package com.jalvator.ads.optActualAd.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import dispatch.BidCallback;

public abstract class BaseBidConfig {

    public abstract void initBid(Context context);

    public abstract void executeC2SBid(Context context, String location,
                                       OptAdInfoInner adInfoInner,
                                       BidCallback callback);

    public abstract String getBiddingToken(@NonNull Context context);

}
