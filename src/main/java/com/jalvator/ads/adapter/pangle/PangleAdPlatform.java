/*
 * Registers Pangle as ad platform 6 and starts the Pangle SDK with the stored app id and the app
 * icon taken from ContextProvider. Success or failure of the asynchronous init comes back through
 * PangleInitListener. A throw during setup is reported straight to the callback as a failure.
 */
package com.jalvator.ads.adapter.pangle;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.BaseAdPlatform;

import pangle.PangleInitListener;

import callback.PlatformInitListener;
import callback.InitError;

import appcontext.ContextProvider;

@Keep
public class PangleAdPlatform extends BaseAdPlatform {
    private final String TAG = "PangleAdPlatform";
    private final String AppId;

    public PangleAdPlatform(String appid) {
        AppId = appid;
    }

    /**
     * The config sets the app id and icon, renders with a TextureView, and turns off multi-process
     * support.
     */
    private PAGConfig buildConfig(String appId, int icon) {
        return new com.bytedance.sdk.openadsdk.api.init.PAGConfig.Builder()
                .appId(appId)
                .appIcon(icon)
                .useTextureView(true)
                .supportMultiProcess(false)
                .build();
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return PangleActualAdAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull PlatformInitListener initCallback) {
        // Any Throwable here, from getting the context or from PAGSdk.init, is caught and reported
        // as an init failure. If the exception has no message, the text ends in "null" because of
        // string concatenation.
        try {
            Context context = ContextProvider.getInstance().getContext();
            //初始化
            PAGSdk.init(context, buildConfig(AppId, ContextProvider.getInstance().appIcon),
                    new PangleInitListener(this, initCallback));
        } catch (Throwable e) {
            e.printStackTrace();
            initCallback.onInitFailure(getAdPlatformId(), InitError.create(getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }

    @Override
    public int getAdPlatformId() {
        // The id 6 must match the id PangleBidConfig.initBid looks up through ActionHolder.
        return 6;
    }

}
