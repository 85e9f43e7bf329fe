// Stand-in for Mintegral SDK MBNewInterstitialHandler: load() completes at once and reports to the
// listener; show() reports the show and the close. No network.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean ready;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int muteMode) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) {
                listener.onLoadCampaignSuccess(ids);
                listener.onResourceLoadSuccess(ids);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            if (listener != null) {
                listener.onShowFail(ids, "not ready");
            }
            return;
        }
        ready = false;
        // Both callbacks fire inside show(); the Mintegral SDK opens a full-screen ad and reports
        // close only once the user dismisses it.
        if (listener != null) {
            listener.onAdShow(ids);
            listener.onAdClose(ids, new RewardInfo(true));
        }
    }
}
