// Stand-in for Pangle SDK PAGNativeAdData: texts, icon and views of a native ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PAGNativeAdData {
    private final Context context;

    public PAGNativeAdData(Context context) {
        this.context = context;
    }

    /**
     * All texts are empty here, and the icon and logo are null, whereas Pangle fills them from the
     * loaded ad.
     */
    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public PAGImageItem getIcon() {
        return null;
    }

    public View getMediaView() {
        FrameLayout view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public View getAdLogoView() {
        return null;
    }
}
