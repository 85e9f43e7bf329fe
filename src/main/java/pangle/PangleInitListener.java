/*
 * Bridges the Pangle SDK's init callback to the ad platform's init listener. Each outcome is
 * logged and then forwarded with the id read from platform when the callback fires.
 */
package pangle;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.jalvator.ads.optActualAd.impl.BaseAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;

import callback.PlatformInitListener;
import callback.InitError;

/**
 * Hands the outcome of the Pangle SDK's start on to the platform's init callback.
 */
public final class PangleInitListener implements PAGSdk.PAGInitCallback {
    public final BaseAdPlatform platform;
    public final PlatformInitListener initCallback;

    public PangleInitListener(BaseAdPlatform platform, PlatformInitListener initCallback) {
        this.platform = platform;
        this.initCallback = initCallback;
    }

    @Override
    public void success() {
        AdLog.d("third", "[Pangle] 初始化成功");
        initCallback.onInitSuccess(platform.getAdPlatformId());
    }

    @Override
    public void fail(int code, String message) {
        AdLog.d("third", "[Pangle] 初始化失败 code：" + code + " message：" + message);
        // The failure becomes an InitError whose message joins the platform id, the SDK code and
        // its message; for example, id 5 and code 2 give "5 init fail:2 " followed by the message.
        initCallback.onInitFailure(platform.getAdPlatformId(),
                InitError.create(platform.getAdPlatformId() + " init fail:" + code + " " + message));
    }
}
