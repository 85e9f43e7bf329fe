/*
 * Registers Bigo as platform id 19 and starts its SDK with the app id given to the constructor.
 * The outcome of start-up reaches initCallback through BigoInitListener. If initialize itself
 * throws, the exception is caught here and reported as an init failure instead.
 */
package com.jalvator.ads.adapter.bigo;

import callback.InitError;
import callback.PlatformInitListener;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import appcontext.ContextProvider;

import app.bigo.impl.BigoInitListener;

import com.bumptech.glide.e;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.BaseAdPlatform;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

@Keep
public class BigoPlatform extends BaseAdPlatform {
    private final String appId;
    public BigoPlatform(String appId) {
        this.appId = appId;
    }

    @NonNull
    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return BigoActualAdAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull PlatformInitListener initCallback) {
        try {
            // SDK debug mode is enabled only when e.q() or e.r(19) returns true.
            BigoAdSdk.initialize( ContextProvider.getInstance().getContext(),
                    new AdConfig.Builder().setAppId(appId).setDebug(e.q() || e.r(getAdPlatformId())).build(),
                    new BigoInitListener(this,initCallback)
            );
        }catch (Exception ex){
            // The failure text is the platform id followed by the exception message; for example,
            // a message of timeout gives "19 init fail:timeout", and a null message gives "19 init
            // fail:null".
            initCallback.onInitFailure(getAdPlatformId(), InitError.create(getAdPlatformId() + " init fail:" + ex.getMessage()));
        }
    }

    @Keep
    @Override
    public int getAdPlatformId() {
        return 19;
    }
}
