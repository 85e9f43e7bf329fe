// Stand-in for Pangle SDK PAGAppOpenAd: loadAd completes at once with an ad; show reports showed
// and dismissed to the listener. No network.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

public class PAGAppOpenAd extends PAGBaseAd {
    private PAGAppOpenAdInteractionListener listener;

    public static void loadAd(String adId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        deliver(listener, new PAGAppOpenAd());
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShowed();
            listener.onAdDismissed();
        }
    }
}
