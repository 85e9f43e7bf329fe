/*
 * Pairs a loaded ActualAd with its waterfall info and the time it was cached. show passes a
 * full-screen ad to its interstitial or app-open SDK object. Before that, it sets the scene and a
 * render listener built by forward, which passes events on to the caller's OptAdShowListener.
 * Every failure goes through fail, and only a successful show marks the ad's state as showed.
 */
package cachedad;

import android.app.Activity;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;
import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

/**
 * A loaded ad waiting in a placement cache, with the waterfall info it was loaded under.
 */
public class CachedAd {
    public ActualAd actualAd;
    public OptAdInfoInner info;
    /**
     * Milliseconds since the epoch, taken once when the entry is constructed.
     */
    public final long cachedAt = System.currentTimeMillis();

    public CachedAd(ActualAd actualAd, OptAdInfoInner info) {
        this.actualAd = actualAd;
        this.info = info;
    }

    public int getPlatformId() {
        // Returns 0 when the entry holds no ad.
        return actualAd != null ? actualAd.platformId : 0;
    }

    /**
     * Shows a full-screen ad (interstitial or app open). Returns the shown ad, or null after the
     * listener heard of the failure.
     */
    public IRenderView show(Activity activity, String scene, OptAdSceneType sceneType, OptAdShowListener listener) {
        ActualAd ad = actualAd;
        // A missing ad fails with ERROR_SHOW_ERROR_IS_NULL before any of the ad's fields are
        // touched.
        if (ad == null) {
            fail(listener, OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL);
            return null;
        }
        ad.setSceneName(scene);
        ad.sceneType = sceneType;
        // Installed before the SDK show call, so events the ad raises from then on reach the
        // caller's listener.
        ad.renderShowListener = forward(listener);
        boolean shown = false;
        // Only an interstitial or app-open ad whose SDK object is present can be shown; any other
        // ad, such as a banner, leaves shown false.
        if (ad instanceof ActualAdInterstitial && ((ActualAdInterstitial) ad).interstitialAd != null) {
            shown = ((ActualAdInterstitial) ad).interstitialAd.show(activity);
        } else if (ad instanceof ActualAdAppOpen && ((ActualAdAppOpen) ad).appOpenAd != null) {
            shown = ((ActualAdAppOpen) ad).appOpenAd.show(activity);
        }
        if (!shown) {
            // The same error covers an SDK show that returned false and an ad of an unsupported
            // type.
            fail(listener, OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR);
            return null;
        }
        // Reached only after the SDK reported a successful show.
        ad.adState.setShowed(true);
        return ad;
    }

    /** The ad's show, click, close and reward events, told to the caller's show listener. */
    public static OptAdRenderShowListener forward(OptAdShowListener listener) {
        // A null listener gives the ad a null render listener.
        if (listener == null) {
            return null;
        }
        return new OptAdRenderShowListener() {
            @Override
            public void onAdShowSuccess(OptAdInfo info) {
                listener.onAdShowSuccess(info);
            }

            @Override
            public void onAdShowFailed(OptAdInfo info, OptAdError error) {
                listener.onAdShowFailed(info, error);
            }

            @Override
            public void onAdClose(OptAdInfo info) {
                listener.onAdClose(info);
            }

            @Override
            public void onAdClicked(OptAdInfo info) {
                listener.onAdClicked(info);
            }

            @Override
            public void onAdReward(OptAdInfo info, int count) {
                listener.onAdReward(info, count);
            }

            @Override
            public void onAdmobPingBack(OptAdInfo info) {
                listener.onAdmobPingBack(info);
            }

            // Not passed on: the caller's OptAdShowListener hears nothing of this event.
            @Override
            public void onEvteVex(OptAdInfo info) {
            }

            // Not passed on; a delayed-ready signal only reaches banner listeners, through
            // BannerManager.
            @Override
            public void onAdDelayReady() {
            }
        };
    }

    /**
     * Does nothing without a listener; otherwise it reports the error's code and message with sub
     * code 0 and null ad info.
     */
    private static void fail(OptAdShowListener listener, OptAdErrorEnum error) {
        if (listener != null) {
            listener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
        }
    }
}
