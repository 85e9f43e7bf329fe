// Stand-in for Pangle SDK PAGBannerAd: loadAd completes at once with a banner whose view is an
// empty frame; setting the interaction listener reports the banner showed once it is attached.
// No network.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

import appcontext.ContextProvider;

public class PAGBannerAd extends PAGBaseAd {
    private PAGAdInteractionListener listener;
    private View bannerView;

    public static void loadAd(String adId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        deliver(listener, new PAGBannerAd());
    }

    public View getBannerView() {
        if (bannerView == null) {
            bannerView = new FrameLayout(ContextProvider.getInstance().getContext());
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShowed();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return bannerView;
    }

    public void setAdInteractionListener(PAGAdInteractionListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
