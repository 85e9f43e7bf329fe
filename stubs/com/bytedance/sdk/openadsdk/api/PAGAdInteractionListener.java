// Stand-in for Pangle SDK PAGAdInteractionListener: show, click and dismiss of a full-screen ad.
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
