// Stand-in for Pangle SDK PAGRewardedAd: loadAd completes at once with an ad; show reports showed
// and dismissed to the interaction listener. No network.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

public class PAGRewardedAd extends PAGBaseAd {
    private PAGAdInteractionListener listener;

    public static void loadAd(String adId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        deliver(listener, new PAGRewardedAd());
    }

    public void setAdInteractionListener(PAGAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShowed();
            listener.onAdDismissed();
        }
    }
}
