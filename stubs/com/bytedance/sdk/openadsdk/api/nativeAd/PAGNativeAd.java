// Stand-in for Pangle SDK PAGNativeAd: loadAd completes at once with an ad; registering views
// reports the impression. No network.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

import java.util.List;

public class PAGNativeAd extends PAGBaseAd {
    private PAGNativeAdData nativeAdData;

    public static void loadAd(String adId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        deliver(listener, new PAGNativeAd());
    }

    public PAGNativeAdData getNativeAdData() {
        if (nativeAdData == null) {
            nativeAdData = new PAGNativeAdData(currentApplication());
        }
        return nativeAdData;
    }

    private static android.content.Context currentApplication() {
        try {
            return (android.content.Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This stub only reports onAdShowed and ignores the views, so no click is ever reported,
     * unlike Pangle, which tracks clicks on clickViews.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener) {
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
