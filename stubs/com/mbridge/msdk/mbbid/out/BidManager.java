// Stand-in for Mintegral SDK BidManager: there is no bidding server here, so every bid reports a
// failure to its listener (the app then loads from its waterfall).
package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BidManager {
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
    }

    public BidManager(BannerBidRequestParams params) {
    }

    public BidManager(SplashBidRequestParams params) {
    }

    public static String getBuyerUid(Context context) {
        return "";
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailed("no bidding server");
            }
        });
    }
}
