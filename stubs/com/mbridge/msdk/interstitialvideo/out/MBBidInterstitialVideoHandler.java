// Stand-in for Mintegral SDK MBBidInterstitialVideoHandler: bid variant of
// MBInterstitialVideoHandler.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

public class MBBidInterstitialVideoHandler {
    private final MBInterstitialVideoHandler handler;

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        handler = new MBInterstitialVideoHandler(context, placementId, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        handler.setInterstitialVideoListener(listener);
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        handler.setRewardVideoListener(listener);
    }

    public void playVideoMute(int muteMode) {
    }

    /**
     * Ignores the token; the Mintegral SDK loads the ad of that bid.
     */
    public void loadFromBid(String token) {
        handler.load();
    }

    public boolean isBidReady() {
        return handler.isReady();
    }

    public void showFromBid() {
        handler.show();
    }
}
