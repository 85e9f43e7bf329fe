// Stand-in for Mintegral SDK MBBidNewInterstitialHandler: bid variant of MBNewInterstitialHandler.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBBidNewInterstitialHandler {
    private final MBNewInterstitialHandler handler;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        handler = new MBNewInterstitialHandler(context, placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        handler.setInterstitialVideoListener(listener);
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
