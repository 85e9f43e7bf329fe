/*
 * Shows a cached rewarded interstitial. It gives the held ad its scene, scene type and show
 * listener, then asks the underlying rewarded interstitial to show on the activity.
 */
package wrapper;

import android.app.Activity;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdRewardedInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

/**
 * A loaded rewarded interstitial waiting in the cache.
 */
public class RewardedInterstitialAdWrapper extends LoadedAd {

    public RewardedInterstitialAdWrapper(ActualAd actualAd, OptAdInfoInner adInfo) {
        super(actualAd, adInfo);
    }

    public void showAd(Activity activity, String scene, OptAdSceneType sceneType, OptAdShowListener listener) {
        // The cast throws ClassCastException if the held ad is of any other kind.
        ActualAdRewardedInterstitial ad = (ActualAdRewardedInterstitial) actualAd;
        ad.setSceneName(scene);
        ad.sceneType = sceneType;
        ad.renderShowListener = cachedad.CachedAd.forward(listener);
        // If there is no ad, or show returns false, the listener gets
        // ERROR_SHOW_ERROR_CALL_SHOW_ERROR with a null ad, and the showed flag stays unset.
        if (ad.rewardedInterstitialAd == null || !ad.rewardedInterstitialAd.show(activity)) {
            if (listener != null) {
                OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR;
                listener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
            }
            return;
        }
        // The ad is marked as shown only after show has returned true.
        ad.adState.setShowed(true);
    }
}
