/*
 * Takes a cached interstitial for the placement held in placementId, shows it and then removes
 * that entry from the cache. Both entry points report failures through the optional listener and
 * return null, either when nothing is cached or when the ad comes from platform 4 or 6 while the
 * app is in the background. showByPlatform narrows the lookup to one platform id. placementId must
 * be set before either call, since the cache lookup uses it.
 */
package mirevel;

import android.app.Activity;

import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import cacheentry.CachedAd;
import lifecycle.ActivityTracker;

/**
 * 展示缓存的插页广告
 */
public final class InterstitialShower {

    public String placementId;
    /**
     * Holds the entry from the most recent lookup and is overwritten on every call, including with
     * null when the cache has nothing.
     */
    public CachedAd cachedAd;

    public final ActualAdInterstitial show(Activity activity, String placement,
                                     OptAdSceneType adSceneType, boolean restart, OptAdShowListener listener) {
        // 展示的时候去缓存找到缓存的广告
        cachedAd = (CachedAd) AdCacheManager.getInstance().getAd(placementId);
        ActualAdInterstitial ret = null;
        if (cachedAd != null) {
            if (cachedAd.adInfo != null) {
                int platformId = cachedAd.adInfo.getPlatformId();
                // The background rule applies only when the entry has adInfo; an entry without it
                // is shown whatever the foreground state.
                if ((platformId == 4 || platformId == 6)
                        && !ActivityTracker.INSTANCE.foreground) {
                    // 平台 4、6 在后台时不展示
                    if (listener != null) {
                        OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                        listener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                    }
                    return null;
                }
            }
            ((ActualAdInterstitial) cachedAd.actualAd).placementId = placementId;
            ret = cachedAd.show(activity, placement, adSceneType, listener);
            // Removed after show returns, so the entry is consumed whether or not show produced an
            // ad.
            AdCacheManager.getInstance().removeAd(cachedAd);
        } else {
            if (listener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                listener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
        }
        return ret;
    }

    public final ActualAdInterstitial showByPlatform(Activity activity, String placement, OptAdSceneType adSceneType, boolean restart, int platformId, OptAdShowListener listener) {
        // 展示的时候去缓存找到缓存的广告
        cachedAd = (CachedAd) AdCacheManager.getInstance().getAdByPlatform(platformId, placementId);
        ActualAdInterstitial ret = null;
        if (cachedAd != null) {
            // Here the platform comes from the caller, not from adInfo, yet adInfo must still be
            // non-null for the rule to fire. For example, with platformId 6, the app in background
            // and adInfo set, the listener gets ERROR_SHOW_ERROR_BACKGROUND_SHOW, null is returned
            // and the entry stays cached.
            if ((platformId == 4 || platformId == 6)
                    && !ActivityTracker.INSTANCE.foreground && cachedAd.adInfo != null) {
                // 平台 4、6 在后台时不展示
                if (listener != null) {
                    OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                    listener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                }
                return null;
            }
            ((ActualAdInterstitial) cachedAd.actualAd).placementId = placementId;
            ret = cachedAd.show(activity, placement, adSceneType, listener);
            AdCacheManager.getInstance().removeAd(cachedAd);
        } else {
            if (listener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                listener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
        }
        return ret;
    }
}
