/*
 * Shows one interstitial placement's next cached ad. show takes the oldest unshown ad of the
 * placement from InterstitialCache, showPlatform the oldest unshown ad of one platform. Both go
 * through showCached, which records the pick in currentAd, reports a missing ad or a background
 * show to the listener through onAdShowFailed and returns null instead of throwing, then stamps
 * the placement id on the actual ad and hands the show to CachedAd, whose render view is returned.
 */
package interstitial;

import android.app.Activity;

import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import cachedad.CachedAd;
import lifecycle.ActivityTracker;

/**
 * State and show of one interstitial placement. Platforms 4 and 6 are not shown while the app is in
 * the background.
 */
public final class InterstitialManager {
    public String placementId;
    public CachedAd currentAd;

    public IRenderView show(Activity activity, String scene, OptAdSceneType sceneType, boolean isReadyRetry, OptAdShowListener listener) {
        return showCached(InterstitialCache.getInstance().getAd(placementId), activity, scene, sceneType, listener);
    }

    public IRenderView showPlatform(Activity activity, String scene, OptAdSceneType sceneType, boolean isReadyRetry, int platformId, OptAdShowListener listener) {
        return showCached(InterstitialCache.getInstance().getAdByPlatform(platformId, placementId), activity, scene, sceneType, listener);
    }

    private IRenderView showCached(CachedAd cachedAd, Activity activity, String scene, OptAdSceneType sceneType, OptAdShowListener listener) {
        // Set before the checks, so a failed pick leaves currentAd as that ad or null.
        currentAd = cachedAd;
        if (cachedAd == null || cachedAd.actualAd == null) {
            fail(listener, OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD);
            return null;
        }
        int platformId = cachedAd.getPlatformId();
        // ActivityTracker.foreground turns false once no activity is started, so these platforms
        // fail while the app is hidden; other platforms show regardless.
        if ((platformId == 4 || platformId == 6) && !ActivityTracker.INSTANCE.foreground) {
            fail(listener, OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW);
            return null;
        }
        ((ActualAdInterstitial) cachedAd.actualAd).placementId = placementId;
        return cachedAd.show(activity, scene, sceneType, listener);
    }

    /**
     * A null listener makes the failure silent; the error carries the enum's code and message with
     * a platform code of 0.
     */
    private static void fail(OptAdShowListener listener, OptAdErrorEnum error) {
        if (listener != null) {
            listener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
        }
    }
}
