package cachedad;

import android.app.Activity;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;
import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

/**
 * A loaded ad waiting in a placement cache, with the waterfall info it was loaded under.
 */
public class CachedAd {
    public ActualAd actualAd;
    public OptAdInfoInner info;
    public final long cachedAt = System.currentTimeMillis();

    public CachedAd(ActualAd actualAd, OptAdInfoInner info) {
        this.actualAd = actualAd;
        this.info = info;
    }

    public int getPlatformId() {
        return actualAd != null ? actualAd.platformId : 0;
    }

    /**
     * Shows a full-screen ad (interstitial or app open). Returns the shown ad, or null after the
     * listener heard of the failure.
     */
    public IRenderView show(Activity activity, String scene, OptAdSceneType sceneType, OptAdShowListener listener) {
        ActualAd ad = actualAd;
        if (ad == null) {
            fail(listener, OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL);
            return null;
        }
        ad.setSceneName(scene);
        ad.sceneType = sceneType;
        boolean shown = false;
        if (ad instanceof ActualAdInterstitial && ((ActualAdInterstitial) ad).interstitialAd != null) {
            shown = ((ActualAdInterstitial) ad).interstitialAd.show(activity);
        } else if (ad instanceof ActualAdAppOpen && ((ActualAdAppOpen) ad).appOpenAd != null) {
            shown = ((ActualAdAppOpen) ad).appOpenAd.show(activity);
        }
        if (!shown) {
            fail(listener, OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR);
            return null;
        }
        ad.adState.setShowed(true);
        return ad;
    }

    private static void fail(OptAdShowListener listener, OptAdErrorEnum error) {
        if (listener != null) {
            listener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
        }
    }
}
