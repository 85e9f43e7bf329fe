// Stand-in for Mintegral SDK MBBidNativeHandler: bid variant of MBNativeHandler.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class MBBidNativeHandler {
    private final MBNativeHandler handler;

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        handler = new MBNativeHandler(properties, context);
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        handler.setAdListener(listener);
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
        handler.setTrackingListener(listener);
    }

    /**
     * Ignores the token; the Mintegral SDK loads the native ad of that bid.
     */
    public void bidLoad(String token) {
        handler.load();
    }

    public void registerView(View view, Campaign campaign) {
        handler.registerView(view, campaign);
    }

    public void bidRelease() {
        handler.release();
    }
}
