// Stand-in for Pangle SDK base ad: extra info of a loaded ad and bidding notices.
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class PAGBaseAd implements PAGClientBidding {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    @Override
    public void win(Double auctionPrice) {
    }

    @Override
    public void loss(Double auctionPrice, String lossReason, String winBidder) {
    }

    /** Stand-in delivery: the load completes on the main thread with the given ad; no network. */
    protected static void deliver(final PAGLoadListener listener, final Object ad) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(ad));
    }
}
