/*
 * Loads one ad placement by walking its waterfall one unit at a time until an ad loads.
 * requestLoad builds the candidate list from the placement rule. loadUnit creates the ad for the
 * adType, waits for its platform's init, then loads it on the main thread. A failure at any step
 * moves to the next index, and running out of units ends the load. The volatile flags are shared
 * between the caller, the platform's init thread and the main thread. The first success caches the
 * ad, runs any waiting onCached task once and reports to the listener.
 */
package loader;

import android.os.Handler;
import android.os.Looper;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optActualAd.ad.ActualAdRewardedInterstitial;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.HashMap;
import java.util.List;

import ads.callback.AdCallbackHub;
import ads.waterfall.AdWaterfallAlgorithm;
import app.core.AdConfigManager;
import app.core.AdConfigManager2;
import callback.PlatformInitListener;
import callback.InitError;
import appcontext.ContextProvider;
import appopen.AppOpenCache;
import banner.BannerCache;
import cachedad.AppOpenCachedAd;
import cachedad.BannerCachedAd;
import cachedad.InterstitialCachedAd;
import draw.NativeAdCache;
import interstitial.InterstitialCache;
import rewardinterstitial.AdCacheRegistry;
import wrapper.LoadedAd;
import wrapper.RewardedInterstitialAdWrapper;

/**
 * Loads one placement. A placement's waterfall (which platforms and ad units to request) comes
 * from the ad server's placement config; without one there is nothing to request, and the load
 * ends with ERROR_LOAD_NO_CONFIG. Otherwise the units are tried in waterfall order until one
 * loads; it goes into the placement's cache and the listener hears the success, or
 * ERROR_LOAD_WF_NO_AD when none loaded. adType: 0 app open, 1 banner, 2 interstitial, 3 native,
 * 6 rewarded interstitial.
 */
public class PlacementLoader {
    /**
     * Single main-thread handler: platform init callbacks arrive on the platform's own thread, so
     * both the ad load and the step to the next unit are posted here.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String placementId;
    public final int adType;

    /**
     * Set once a request has ended, either by caching an ad or by failing; isLoadComplete hides it
     * while the loader is released.
     */
    private volatile boolean loadComplete;
    private volatile boolean autoLoad;
    /**
     * Checked before each unit, so a release during the waterfall ends the walk with
     * ERROR_LOAD_WF_NO_AD at the next step; requestLoad clears it again.
     */
    private volatile boolean released;
    /**
     * Guards against a second request while a waterfall is running; it is set only once a
     * non-empty candidate list exists and cleared whichever way the walk ends.
     */
    private volatile boolean loading;
    /** Run on the main thread once the next ad is cached (a show that found none waits here). */
    public volatile Runnable onCached;

    public PlacementLoader(String placementId, int adType) {
        this.placementId = placementId;
        this.adType = adType;
    }

    public void requestLoad(boolean autoLoad, OptAdLoadListener listener) {
        released = false;
        this.autoLoad = autoLoad;
        // A request made while one runs gets only cannotConcurrencyLoadByPlacementIsLoading, no
        // onAdLoadEnd, though released and autoLoad were already updated above.
        if (loading) {
            if (listener != null) {
                listener.cannotConcurrencyLoadByPlacementIsLoading();
            }
            return;
        }
        AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance()
                .getPlacementRule(ContextProvider.getInstance().getContext(), placementId);
        List<OptAdInfoInner> units = rule != null ? AdWaterfallAlgorithm.buildCandidateList(rule) : null;
        // A missing rule and an empty candidate list both end in ERROR_LOAD_NO_CONFIG; loading
        // stays false, so a new request is accepted at once.
        if (units == null || units.isEmpty()) {
            loadComplete = true;
            fail(listener, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG);
            return;
        }
        // Set before loadUnit because the walk can end synchronously (every unit skipped) and
        // clear it again; setting it afterwards would leave it stuck at true.
        loading = true;
        loadComplete = false;
        loadUnit(units, 0, listener);
    }

    /** Loads the unit at index; a failed unit passes on to the next one. */
    private void loadUnit(final List<OptAdInfoInner> units, final int index, final OptAdLoadListener listener) {
        // With three units that all fail, index reaches 3 here and the listener gets
        // ERROR_LOAD_WF_NO_AD.
        if (released || index >= units.size()) {
            loading = false;
            loadComplete = true;
            fail(listener, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD);
            return;
        }
        final OptAdInfoInner info = units.get(index);
        info.setPlacementId(placementId);
        final LoadedAd config = new LoadedAd(null, info);
        AdCallbackHub sink = new AdCallbackHub(config, 0);
        final ActualAd ad = create(info, sink);
        // create returns null for an adType other than 0, 1, 2, 3 or 6, so every unit is skipped
        // and the walk ends with ERROR_LOAD_WF_NO_AD.
        if (ad == null) {
            loadUnit(units, index + 1, listener);
            return;
        }
        ad.platformId = info.getPlatformId();
        ad.adInfo = new OptAdInfo(info);
        ad.adInfo.setPositionId(placementId);
        config.actualAd = ad;
        config.listener = new LoadedAd.Listener() {
            @Override
            public void onAdLoaded(Object loaded) {
                // Cached before the flags and callbacks, so the waiting task and the listener
                // already find the ad in the placement's cache.
                cache(ad, info, config);
                loading = false;
                loadComplete = true;
                // Read, then cleared, so a waiting task runs only once, and always on the main
                // thread.
                Runnable waiting = onCached;
                onCached = null;
                if (waiting != null) {
                    MAIN.post(waiting);
                }
                if (listener != null) {
                    listener.onAdLoadFirst(ad.adInfo);
                    listener.onAdLoadEnd(OptStatus.STATUS_SUCCESS, ad.adInfo, null);
                }
            }

            @Override
            public void onAdError(int code) {
                // The error code is ignored; each failing unit adds one nested loadUnit call
                // before the next unit is tried.
                loadUnit(units, index + 1, listener);
            }
        };
        AdPlatform platform = platform(info.getPlatformId());
        // A unit whose platform id matches no configured platform is skipped, just like a unit
        // whose ad could not be created.
        if (platform == null) {
            loadUnit(units, index + 1, listener);
            return;
        }
        // Loads wait for the platform's (shared) init; the platform calls back on its own thread.
        platform.init(new PlatformInitListener() {
            @Override
            public void onInitSuccess(int adPlatformId) {
                // The load runs on the main thread with an empty extras map, only after init
                // succeeded.
                MAIN.post(() -> ad.loadAd(new HashMap()));
            }

            @Override
            public void onInitFailure(int adPlatformId, InitError initError) {
                MAIN.post(() -> loadUnit(units, index + 1, listener));
            }
        });
    }

    /**
     * Linear search of the configured platforms by id; null when no platform config is set yet or
     * none matches.
     */
    private static AdPlatform platform(int platformId) {
        OptAdPlatformConfig platforms = AdConfigManager2.getInstance().platformConfig;
        if (platforms != null) {
            for (AdPlatform platform : platforms.getAdPlatforms()) {
                if (platform.getAdPlatformId() == platformId) {
                    return platform;
                }
            }
        }
        return null;
    }

    private ActualAd create(OptAdInfoInner info, AdCallbackHub sink) {
        String unitId = info.getInstanceId();
        switch (adType) {
            case 0:
                return new ActualAdAppOpen(0, unitId, sink);
            case 1:
                // Banner style 1002 is kept; any other style, including 0, becomes 1001.
                return new ActualAdBanner(0, unitId, info.getAdStyle() == 1002 ? 1002 : 1001, sink);
            case 2:
                return new ActualAdInterstitial(2, 0, unitId, sink);
            case 3:
                return new ActualAdNative(0, unitId, sink);
            case 6:
                return new ActualAdRewardedInterstitial(6, 0, unitId, sink);
            default:
                return null;
        }
    }

    private void cache(ActualAd ad, OptAdInfoInner info, LoadedAd config) {
        switch (adType) {
            case 0:
                AppOpenCache.getInstance().add(placementId, new AppOpenCachedAd(ad, info));
                break;
            case 1:
                BannerCache.getInstance().add(placementId, new BannerCachedAd(ad, info));
                break;
            case 2:
                InterstitialCache.getInstance().add(placementId, new InterstitialCachedAd(ad, info));
                break;
            case 3:
                // Native ads cache the LoadedAd wrapper itself, which holds both the ad and its
                // listener; the other types wrap the ad with its unit info.
                NativeAdCache.getInstance().add(placementId, config);
                break;
            case 6:
                AdCacheRegistry.getInstance().add(placementId, new RewardedInterstitialAdWrapper(ad, info));
                break;
            default:
                break;
        }
    }

    /** A failed load is reported with the info of the placement (no unit). */
    private void fail(OptAdLoadListener listener, OptAdErrorEnum error) {
        if (listener != null) {
            OptAdInfoInner inner = new OptAdInfoInner();
            inner.setPlacementId(placementId);
            OptAdInfo info = new OptAdInfo(inner);
            info.setPositionId(placementId);
            // The error carries the enum's code and message, with 0 as the second argument.
            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, info, new OptAdError(error.getCode(), 0, error.getMsg()));
        }
    }

    public boolean isLoadComplete() {
        // False after release even when an ad was cached, until requestLoad clears released.
        return loadComplete && !released;
    }

    public void stopAutoLoad() {
        autoLoad = false;
    }

    /** Drops a pending request; nothing more is loaded until the next request. */
    public void cancel() {
        autoLoad = false;
    }

    public void release() {
        released = true;
        autoLoad = false;
    }

    public void destroy() {
        release();
        // Unlike release, destroy also clears loadComplete, so isLoadComplete stays false until a
        // later request ends.
        loadComplete = false;
    }
}
