// Stand-in for Pangle SDK PAGSdk: init succeeds at once (there is no network to reach); no bidding
// token is issued here.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public final class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    private static boolean initSuccess;

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        initSuccess = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static String getBiddingToken() {
        return "";
    }
}
