// Stand-in for Mintegral SDK MBBannerView: a load completes at once and reports success and an
// impression to the listener; no network.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    private BannerAdListener listener;
    private String placementId = "";
    private String unitId = "";
    private boolean released;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize bannerSize, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    /**
     * The seconds are ignored, so the banner never refreshes itself; the Mintegral SDK reloads at
     * this interval.
     */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        loadFromBid("");
    }

    public void loadFromBid(String token) {
        final MBridgeIds ids = new MBridgeIds(placementId, unitId, token);
        MainLooper.post(() -> {
            if (!released && listener != null) {
                listener.onLoadSuccessed(ids);
                listener.onLogImpression(ids);
            }
        });
    }

    public void release() {
        released = true;
        listener = null;
    }
}
