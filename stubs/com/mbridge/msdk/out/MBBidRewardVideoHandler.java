// Stand-in for Mintegral SDK MBBidRewardVideoHandler: bid variant of MBRewardVideoHandler.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler {
    private final MBRewardVideoHandler handler;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        handler = new MBRewardVideoHandler(context, placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        handler.setRewardVideoListener(listener);
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void playVideoMute(int muteMode) {
    }

    /**
     * The token is ignored here; the SDK loads the ad that bid token names.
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
