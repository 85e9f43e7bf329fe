// Stand-in for Mintegral SDK MBSplashHandler: preLoad completes at once and reports to the load
// listener; show reports shown and dismissed to the show listener. No network.
package com.mbridge.msdk.out;

import android.view.View;
import android.view.ViewGroup;

public class MBSplashHandler {
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private String readyToken;
    private boolean ready;

    public MBSplashHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setLoadTimeOut(long seconds) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void setLogoView(View logoView, int width, int height) {
    }

    public void preLoad() {
        preLoadByToken(null);
    }

    public void preLoadByToken(final String token) {
        MainLooper.post(() -> {
            ready = true;
            readyToken = token;
            if (loadListener != null) {
                loadListener.onLoadSuccessed(ids, 1);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isReady(String token) {
        return ready && token != null && token.equals(readyToken);
    }

    public void show(ViewGroup container) {
        show(container, null);
    }

    /**
     * The container and token are ignored here: nothing is added to the container and any token
     * shows the loaded ad, whereas the SDK places its splash view in the container.
     */
    public void show(ViewGroup container, String token) {
        if (!ready) {
            if (showListener != null) {
                showListener.onShowFailed(ids, "not ready");
            }
            return;
        }
        ready = false;
        if (showListener != null) {
            showListener.onShowSuccessed(ids);
            showListener.onDismiss(ids, 1);
        }
    }

    public void onDestroy() {
        loadListener = null;
        showListener = null;
    }
}
