/*
 * Registers AdMob as platform id 4, names AdMobActualAdAdapter as its show adapter, and hands SDK
 * start-up to a scheduled task. initializeExtras and initAppMuted are public helpers that are not
 * called from within this class. The first sets a test device id in the global MobileAds
 * configuration when e.q() or e.r(4) is true. The second posts a muted-app task to the main thread
 * after 100 ms.
 */
package com.jalvator.ads.adapter.admob;

import callback.PlatformInitListener;

import ads.admob.reward.AdMobInitAppMutedTask;
import ads.admob.reward.AdMobInitTask;
import ads.admob.reward.AdPlacementLoader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import appcontext.ContextProvider;

import com.bumptech.glide.e;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.BaseAdPlatform;

import java.util.Arrays;

import schedule.ScheduleUtil;

@Keep
public class AdMobAdPlatform extends BaseAdPlatform {

    public AdMobAdPlatform() {

    }

    @Keep
    @Override
    public int getAdPlatformId() {
        return 4;
    }

    @NonNull
    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return AdMobActualAdAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull PlatformInitListener initCallback) {
        Context context = ContextProvider.getInstance().getContext();
        // Initialization is queued through ScheduleUtil rather than run on the calling thread;
        // AdMobInitTask gets this platform, the context and the callback, so the result reaches
        // initCallback and not this method's return.
        ScheduleUtil.execute(new AdMobInitTask(this, context, 0, initCallback));
    }

    public final void initializeExtras(Context context) {
        if (e.q() || e.r(getAdPlatformId())) {
            RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
            try {
                // The hashed id is computed once and cached in AdPlacementLoader.cachedText for
                // later calls. A failure in the lookup or hashing is printed and swallowed, and
                // the builder still runs with whatever cachedText holds.
                if (TextUtils.isEmpty(AdPlacementLoader.cachedText)) {
                    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    String md5id = AdPlacementLoader.md5(androidId);
                    AdPlacementLoader.cachedText = md5id.toUpperCase();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Registers the cached id as the only test device id in the global MobileAds request
            // configuration. That configuration applies to ad requests made after this call.
            RequestConfiguration requestConfiguration = builder.setTestDeviceIds(Arrays.asList(AdPlacementLoader.cachedText)).build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        }
    }

    public final void initAppMuted() {
        // The 100 ms delay on the main looper means the muted task runs after the current
        // main-thread work, not at once.
        new Handler(Looper.getMainLooper()).postDelayed(new AdMobInitAppMutedTask(0),100);
    }

}
