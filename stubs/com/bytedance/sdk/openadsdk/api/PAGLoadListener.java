// Stand-in for Pangle SDK load listeners: a loaded ad (typed per ad kind by the caller) or an error.
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
