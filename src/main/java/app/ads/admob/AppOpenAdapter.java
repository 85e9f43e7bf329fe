/*
 * Adapts an AdMob app-open ad to the SDK's BaseAppOpenAdapter. loadAd records the ad unit and
 * posts a TaskDispatcher task to the main thread. AppOpenLoadCallback later stores the loaded ad
 * in appOpenAd, and show hands it to an Activity.
 */
package app.ads.admob;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseAppOpenAdapter;

import java.util.HashMap;

import adlog.AdLogUtil;
import ads.callback.AdCallbackHub;
import app.dispatch3.TaskDispatcher;
import loader.AdLoadCallback;

public final class AppOpenAdapter extends BaseAppOpenAdapter {

    public final String TAG = AppOpenAdapter.class.getSimpleName();
    /**
     * Set by AppOpenLoadCallback.onAdLoaded; null until a load succeeds and again after destroy.
     */
    public AppOpenAd appOpenAd;
    public String adId = "";

    public AppOpenAdapter(@Nullable AdEventListener listener) {
        super(listener);
    }

    @Override
    public void loadBidAd(int loadId, @Nullable String adPlace,
                                 @Nullable AdLoadCallback adLoadCallback) {
    }


    @Override
    public void loadAd(int loadId, @Nullable String adPlace, @Nullable HashMap param) {
        // Kept here because the load and full-screen callbacks log and report with it.
        this.adId = adPlace;

        // The load is deferred to the main thread through AdCallbackHub.
        AdCallbackHub.getDefaultInstance()
                .runOnMainThread(new TaskDispatcher(21, this, adPlace));
    }

    @Override
    public boolean show(@Nullable Activity activity) {
        AdLogUtil.log(new StringBuilder("[A4G] [" +"开屏"+"] " + "开始调用show，adId："), adId, "third");
        // Returns true only when an ad has loaded and an Activity is given. The ad reference stays
        // set after show.
        if (appOpenAd != null && activity != null) {
            AdLogUtil.log(new StringBuilder("[A4G] [" +"开屏"+"] " + "开始show，adId："), adId, "third");
            appOpenAd.show(activity);
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        if (appOpenAd != null) {
            appOpenAd = null;
        }
    }
}
