/*
 * Registers Audience Network as platform id 11 and starts its SDK with the Application taken from
 * ContextProvider. initPlatform delegates to initSdk, which may switch on the SDK debugger and
 * then runs initialize. FaceBookInitListener relays the result to initCallback.
 */
package com.jalvator.ads.adapter.facebook;

import callback.PlatformInitListener;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import appcontext.ContextProvider;

import com.bumptech.glide.e;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.BaseAdPlatform;

import facebookads.FaceBookInitListener;

@Keep
public class FaceBookAdPlatform extends BaseAdPlatform {

    private static final String TAG = "FaceBookAdPlatform";

    public FaceBookAdPlatform() {
    }

    @Keep
    @Override
    public int getAdPlatformId() {
        return 11;
    }

    @NonNull
    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return FaceBookActualAdAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull PlatformInitListener initCallback) {
        Application context = ContextProvider.getInstance().getApplication();
        initSdk(context,initCallback);
    }

    private void initSdk(Application context,@NonNull PlatformInitListener initCallback) {
        // The debugger call comes before initialize and runs only when e.q() or e.r(11) returns
        // true.
        if (e.q() || e.r(getAdPlatformId())) {
            AdSettings.turnOnSDKDebugger(context);
        }
        AudienceNetworkAds.buildInitSettings(context)
                .withInitListener(new FaceBookInitListener(this,initCallback))
                .initialize();

    }
}
