/*
 * Initializes the Mintegral SDK and tracks which ad ids are loaded. The constructor picks the test
 * credentials when e.r returns true for this platform id, and otherwise uses the given app id and
 * key. initPlatform posts a TaskRunnable to the main thread through AdCallbackHub. The SDK setup
 * itself lives in the private initPlatformSdk, which is reachable through the public static
 * runInitPlatform. initPlatformSdk reports success or failure to the PlatformInitListener with
 * platform id 14.
 */
package com.jalvator.ads.adapter.mintegral;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bumptech.glide.e;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.BaseAdPlatform;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.dispatch.TaskRunnable;

import ads.callback.AdCallbackHub;

import appcontext.ContextProvider;

import callback.PlatformInitListener;
import callback.InitError;

@Keep
public class MintegralAdPlatform extends BaseAdPlatform {
    private static final String TAG = "MintegralAdPlatform";
    // 测试 APPID 和 APPKEY
    private static final String APPID_TEST = "YOUR_MINTEGRAL_TEST_APP_ID";
    private static final String APPKEY_TEST = "YOUR_MINTEGRAL_TEST_APP_KEY";

    private String mAdAppKey = "";
    private String mAppId = "";

    private Set<String> loadAdList = Collections.synchronizedSet(new HashSet<>());

    /**
     * getAdPlatformId returns the constant 14, so calling it during construction needs no instance
     * state.
     */
    public MintegralAdPlatform(String appId, String appKey) {
        if (e.r(getAdPlatformId())) {
            mAppId = APPID_TEST;
            mAdAppKey = APPKEY_TEST;
        } else {
            mAppId = appId;
            mAdAppKey = appKey;
        }
    }

    @Override
    public int getAdPlatformId() {
        return 14;
    }

    @Override
    public void initPlatform(@NonNull PlatformInitListener initCallback) {
        // The call to e.r runs only when e.q returns false, and its return value is discarded.
        if (!e.q()) {
            e.r(getAdPlatformId());
        }
        Context context = ContextProvider.getInstance().getContext();
        AdCallbackHub.getDefaultInstance().runOnMainThread(new TaskRunnable(this, context, 21, initCallback));
    }

    /**
     * Public and static so that code outside this class can reach the private initPlatformSdk.
     */
    public static void runInitPlatform(MintegralAdPlatform platform, Context context, PlatformInitListener initCallback) {
        platform.initPlatformSdk(context, initCallback);
    }

    /**
     * mintegral 初始化
     */
    private void initPlatformSdk(Context context, PlatformInitListener initCallback) {
        try {
            final MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
            Map<String, String> map = mBridgeSDK.getMBConfigurationMap(mAppId, mAdAppKey);
            // Consent and privacy settings are applied before init so they are in effect when the
            // SDK starts.
            mBridgeSDK.setConsentStatus(context, 1);
            mBridgeSDK.setUserPrivateInfoType(context, "authority_all_info", 1);
            mBridgeSDK.init(map, context);
            initCallback.onInitSuccess(getAdPlatformId());
        } catch (Exception e) {
            initCallback.onInitFailure(getAdPlatformId(), InitError.create(getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }

    public void addLoadedAdId(String adId) {
        loadAdList.add(adId);
    }

    public void removeLoadedAdId(String adId) {
        loadAdList.remove(adId);
    }

    public boolean hasLoadedAdId(String adId) {
        return loadAdList.contains(adId);
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return MintegralActualAdAdapter.class;
    }
}
