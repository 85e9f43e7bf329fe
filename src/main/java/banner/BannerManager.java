/*
 * Shows a banner placement's cached ad inside a caller's container. show takes any cached banner
 * for the placement and showPlatform takes one from a given platform; both pass it to showCached.
 * When the entry holds an ActualAdBanner, showCached sets it up and shows it. Otherwise it reports
 * a no-ad failure and sets a callback on the placement's loader, so the next cached ad triggers
 * onAdDelayReady while the container is attached. A detach listener removes that callback when the
 * container leaves the window.
 */
package banner;

import android.view.View;
import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptBannerType;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import cachedad.CachedAd;
import loader.PlacementLoader;

/**
 * State and show of one banner placement: a cached banner is shown in the container on the given
 * background color; with none cached, the show fails and waits for the next one (onAdDelayReady).
 */
public final class BannerManager {
    public String placementId;
    public OptBannerType bannerType;
    public CachedAd currentAd;

    public IRenderView show(ViewGroup container, int backgroundColor, String scene, OptAdSceneType sceneType, OptAdRenderShowListener listener) {
        return showCached(BannerCache.getInstance().getAd(placementId), container, backgroundColor, scene, sceneType, listener);
    }

    public IRenderView showPlatform(ViewGroup container, int backgroundColor, String scene, OptAdSceneType sceneType, int platformId, OptAdRenderShowListener listener) {
        return showCached(BannerCache.getInstance().getAdByPlatform(platformId, placementId), container, backgroundColor, scene, sceneType, listener);
    }

    private IRenderView showCached(CachedAd cachedAd, ViewGroup container, int backgroundColor, String scene, OptAdSceneType sceneType, OptAdRenderShowListener listener) {
        // Set before the check, so after a failed show it holds null or the rejected non-banner
        // entry.
        currentAd = cachedAd;
        // A cached entry whose ad is not a banner is handled like an empty cache.
        if (cachedAd == null || !(cachedAd.actualAd instanceof ActualAdBanner)) {
            if (listener != null) {
                OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                listener.onAdShowFailed(null, new OptAdError(error.getCode(), 0, error.getMsg()));
                // The placement's next loaded ad is offered to the listener while its container is on screen.
                PlacementLoader loader = BannerLoaderRegistry.getInstance().loaders.get(placementId);
                if (loader != null) {
                    // Replaces whatever callback the loader held; the attach check ignores an ad
                    // cached after the container went off screen.
                    loader.onCached = () -> { if (container.isAttachedToWindow()) listener.onAdDelayReady(); };
                    // Kept so the detach handler clears only this callback, not one set later by
                    // another failed show.
                    final Object delayCallback = loader.onCached;
                    container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            if (loader.onCached == delayCallback) {
                                loader.onCached = null;
                            }
                            // Removes itself on the first detach, so each failed show's cleanup
                            // runs once.
                            v.removeOnAttachStateChangeListener(this);
                        }
                    });
                }
            }
            // The caller gets null on every failure path, with or without a listener.
            return null;
        }
        ActualAdBanner banner = (ActualAdBanner) cachedAd.actualAd;
        // The banner takes this manager's placement and the caller's scene before it is shown.
        banner.placementId = placementId;
        banner.setSceneName(scene);
        banner.sceneType = sceneType;
        // The color is applied to the container before the banner renders into it.
        container.setBackgroundColor(backgroundColor);
        banner.show(container, 0, listener);
        // The shown banner is also the render view handed back to the caller.
        return banner;
    }
}
