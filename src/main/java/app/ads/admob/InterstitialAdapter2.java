/*
 * Adapts an Ad Manager interstitial ad to the SDK's BaseInterstitialAdapter. loadAd records the ad
 * unit and posts a TaskDispatcher task to the main thread. InterstitialLoadCallback stores the
 * loaded ad in interstitialAd, and show displays it over an Activity.
 */
package app.ads.admob;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BaseInterstitialAdapter;

import adlog.AdLogUtil;
import ads.callback.AdCallbackHub;
import app.dispatch3.TaskDispatcher;
import loader.AdLoadCallback;

import java.util.HashMap;

public final class InterstitialAdapter2 extends BaseInterstitialAdapter {

    public final String TAG = InterstitialAdapter2.class.getSimpleName();
    /**
     * Null until InterstitialLoadCallback.onAdLoaded runs and again after destroy.
     */
    public AdManagerInterstitialAd interstitialAd;
    public String adId = "";

    public InterstitialAdapter2(@Nullable AdEventListener listener) {
        super(listener);
    }

    @Override
    public void loadBidAd(@Nullable String adPlace, @Nullable AdLoadCallback adLoadCallback) {
    }


    @Override
    public void loadAd(@Nullable HashMap param, @Nullable String adPlace) {
        this.adId = adPlace;
        // The load is deferred to the main thread through AdCallbackHub.
        AdCallbackHub.getDefaultInstance()
                .runOnMainThread(new TaskDispatcher(22, this, adPlace));
    }

    @Override
    public boolean show(@Nullable Activity activity) {
        AdLogUtil.log(new StringBuilder("[A4G] [" +"插页"+"] " + "开始调用show，adId："), adId, "third");
        // Returns true only with both a loaded ad and an Activity. The reference stays set after
        // show, so a second call passes the same ad object to show again.
        if (interstitialAd != null && activity != null) {
            AdLogUtil.log(new StringBuilder("[A4G] [" +"插页"+"] " + "开始show，adId："), adId, "third");
            interstitialAd.show(activity);
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }
}
