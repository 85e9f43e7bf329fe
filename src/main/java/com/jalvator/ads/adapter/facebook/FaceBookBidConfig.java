/*
 * Bid configuration for Audience Network that hands out bidder tokens and keeps shared state for
 * computing them. getBiddingToken asks the SDK for a token synchronously on the calling thread.
 * initBid and executeC2SBid have empty bodies. The two public atomic fields can be read and set
 * from any thread.
 */
package com.jalvator.ads.adapter.facebook;

import android.content.Context;

import androidx.annotation.NonNull;

import dispatch.BidCallback;

import com.facebook.ads.BidderTokenProvider;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;

import app.dispatch2.DispatchRunnable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class FaceBookBidConfig extends BaseBidConfig {
    /**
     * Holds a token string and starts as null; AtomicReference makes writes visible to other
     * threads.
     */
    public final AtomicReference<String> tokenReference = new AtomicReference<>(null);
    public final AtomicBoolean isComputingToken = new AtomicBoolean(false);

    @Override
    public void initBid(Context context) {
    }

    @Override
    public void executeC2SBid(Context context,String bidPayload,final OptAdInfoInner info, final BidCallback listener) {
    }

    @Override
    public String getBiddingToken(@NonNull Context context){
        return BidderTokenProvider.getBidderToken(context);
    }

    private void refreshBidderToken(final Context context) {

        if (isComputingToken.compareAndSet(false, true)) {

            try {
                new Thread(new DispatchRunnable(3,this,context,false)).start();

            } catch (Exception e) {

            }
        }
    }
}
