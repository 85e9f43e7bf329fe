package ads.admob.reward;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.jalvator.ads.adapter.admob.AdMobAdPlatform;

import callback.PlatformInitListener;
import kotlin.jvm.functions.Function1;

/**
 * Background start-up jobs, picked by kind. Kind 0 initializes AdMob for the platform and reports
 * to its init callback; kind 1 looks up the deferred app link for the application id and hands the
 * result to the callback (the Facebook SDK is a stand-in here, so there is no link: null).
 */
public final class AdMobInitTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;
    public final Object arg;
    public final Object callback;

    public AdMobInitTask(AdMobAdPlatform platform, Context context, int kind, PlatformInitListener initCallback) {
        this.kind = kind;
        this.target = platform;
        this.context = context;
        this.arg = null;
        this.callback = initCallback;
    }

    public AdMobInitTask(Context context, String applicationId, Object callback, int kind, boolean flag) {
        this.kind = kind;
        this.target = null;
        this.context = context;
        this.arg = applicationId;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 0) {
            AdMobAdPlatform platform = (AdMobAdPlatform) target;
            platform.initializeExtras(context);
            MobileAds.initialize(context);
            platform.initAppMuted();
            ((PlatformInitListener) callback).onInitSuccess(platform.getAdPlatformId());
            return;
        }
        if (callback instanceof Function1) {
            ((Function1<Object, Object>) callback).invoke(null);
        }
    }
}
