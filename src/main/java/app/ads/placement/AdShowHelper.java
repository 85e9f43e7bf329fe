/*
 * Shows a cached ad for one placement. It takes the holder from the shared AdManager cache and
 * renders the ad into the given container as a banner or a native ad. It then marks the ad shown
 * and hands the holder back to the cache. When the cache has nothing, the listener gets a no-ad
 * failure instead. placementId must be set before showAd is called.
 */
package app.ads.placement;

import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;

import adholder.AdHolder;

public final class AdShowHelper {
    public AdHolder adHolder;
    public String placementId;

    public ActualAd showAd(ViewGroup adContainer, int height, String sceneName, OptAdSceneType sceneType, int autoShowDelay, OptAdRenderShowListener showListener) {
        adHolder = (AdHolder) AdManager.getInstance().get(placementId);
        ActualAd mActualAd = null;
        if (adHolder != null) {
            ActualAd actualAd = adHolder.actualAd;
            actualAd.placementId = placementId;
            if (actualAd instanceof ActualAdBanner) {
                mActualAd = actualAd;
                mActualAd.setSceneName(sceneName);
                actualAd.sceneType = sceneType;
                ((ActualAdBanner) actualAd).show(adContainer, height, showListener);
            } else if (actualAd instanceof ActualAdNative) {
                mActualAd = actualAd;
                mActualAd.setSceneName(sceneName);
                actualAd.sceneType = sceneType;
                ((ActualAdNative) actualAd).show(adContainer, autoShowDelay, showListener);
            }
            // This runs for every cached ad, even one that is neither a banner nor a native ad.
            // Such an ad is not shown, and the method returns null.
            actualAd.adState.setShowed(true);
            AdManager.getInstance().release(adHolder);
        } else if (showListener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            showListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            AdManager.getInstance().reportShowFailure(placementId, showListener);
        }
        return mActualAd;
    }
}
