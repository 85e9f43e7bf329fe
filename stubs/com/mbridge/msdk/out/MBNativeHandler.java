// Stand-in for Mintegral SDK MBNativeHandler: load() completes at once with one empty campaign and
// reports it to the listener; registerView reports the impression. No network.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBNativeHandler {
    public static final String TEMPLATE_KEY = "native_info";

    private NativeListener.NativeAdListener adListener;
    private NativeListener.NativeTrackingListener trackingListener;
    private boolean released;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("unit_id", unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        adListener = listener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
        trackingListener = listener;
    }

    public void load() {
        MainLooper.post(() -> {
            if (released || adListener == null) {
                return;
            }
            List<Campaign> campaigns = new ArrayList<>();
            campaigns.add(new Campaign());
            adListener.onAdLoaded(campaigns, 0);
        });
    }

    /**
     * This stub ignores the view and campaign and reports an impression on each call, whereas the
     * SDK attaches click handling to the registered view.
     */
    public void registerView(View view, Campaign campaign) {
        if (adListener != null) {
            adListener.onLoggingImpression(0);
        }
    }

    public void release() {
        released = true;
        adListener = null;
        trackingListener = null;
    }
}
