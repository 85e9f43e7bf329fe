/*
 * Adapts BidAdLoader to the AdLoader2 interface for one placement, letting the variant fixed at
 * construction pick the cache singleton returned by getAdFactory and the ad-unit class built by
 * createAdInstance. Variants 0 to 6 each name their own pair, and any other value falls through to
 * DefaultRegistry and RegisteredAd. The other overrides are the same for every variant:
 * requestLoad saves the inherited autoLoad and loadListener fields and calls load(false),
 * stopAutoLoad clears autoLoad and calls stopLoading, and getLoadListener and isLoadComplete read
 * that inherited state back.
 */
package ad.loader;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.cache.task.DefaultLoadManager;
import mirevel.AdCacheManager;
import ad.manager.AdRuntimeManager;
import app.ads.placement.AdManager;
import adcache.AdCacheBase;
import adpool.AdPoolCache;
import adstore.AdStoreCache;
import banner.BannerAdCache;
import adunit.AdConfig3;
import adunit.AdConfig2;
import adunit.BannerAdHolder;
import adunit.CachedAd;
import adunit.PlacementSettings;
import adunit.ManagedAd;
import adunit.PooledAd;
import adunit.StoredAd;
import adunit.RegisteredAd;
import registry.DefaultRegistry;
import ads.bidding.AdLoader2;
import ads.bidding.BidAdLoader;

public final class WaterfallAdLoader extends BidAdLoader implements AdLoader2 {
    /**
     * Final and not range-checked, so the factory and unit class chosen from it never drift apart,
     * and values outside 0 to 6 go to the default branches.
     */
    public final int variant;

    /**
     * The placement id is forwarded to BidAdLoader as is, and the variant is stored afterwards.
     */
    public WaterfallAdLoader(String placementId, int variant) {
        super(placementId);
        this.variant = variant;
    }

    /**
     * Each branch returns the same inherited AD_TYPE, so the variant does not change the result.
     */
    @Override
    public int getAdType() {
        switch (this.variant) {
            case 0:
                return AD_TYPE;
            case 1:
                return AD_TYPE;
            case 2:
                return AD_TYPE;
            case 3:
                return AD_TYPE;
            case 4:
                return AD_TYPE;
            case 5:
                return AD_TYPE;
            case 6:
                return AD_TYPE;
            default:
                return AD_TYPE;
        }
    }

    /**
     * Resolves the singleton for the variant via getInstance on each call; variant 0 gives
     * DefaultLoadManager and variant 2 gives AdCacheManager.
     */
    @Override
    public AdCacheBase getAdFactory() {
        switch (this.variant) {
            case 0:
                return DefaultLoadManager.getInstance();
            case 1:
                return BannerAdCache.getInstance();
            case 2:
                return AdCacheManager.getInstance();
            case 3:
                return AdManager.getInstance();
            case 4:
                return AdPoolCache.getInstance();
            case 5:
                return AdRuntimeManager.getInstance();
            case 6:
                return AdStoreCache.getInstance();
            // Any unlisted variant, such as 10 or -3, uses the registry singleton.
            default:
                return DefaultRegistry.getInstance();
        }
    }

    /**
     * Returns the listener saved by the latest requestLoad; before any requestLoad it is whatever
     * BidAdLoader holds in loadListener.
     */
    @Override
    public OptAdLoadListener getLoadListener() {
        switch (this.variant) {
            case 0:
                return this.loadListener;
            case 1:
                return this.loadListener;
            case 2:
                return this.loadListener;
            case 3:
                return this.loadListener;
            case 4:
                return this.loadListener;
            case 5:
                return this.loadListener;
            case 6:
                return this.loadListener;
            default:
                return this.loadListener;
        }
    }

    /**
     * Reads the inherited loadComplete value with get() on every call, so successive calls can
     * disagree.
     */
    @Override
    public boolean isLoadComplete() {
        switch (this.variant) {
            case 0:
                return this.loadComplete.get();
            case 1:
                return this.loadComplete.get();
            case 2:
                return this.loadComplete.get();
            case 3:
                return this.loadComplete.get();
            case 4:
                return this.loadComplete.get();
            case 5:
                return this.loadComplete.get();
            case 6:
                return this.loadComplete.get();
            default:
                return this.loadComplete.get();
        }
    }

    /**
     * Saves the flag and the listener first, so getLoadListener already returns the new listener
     * while load(false) runs; a repeat call replaces both.
     */
    @Override
    public void requestLoad(boolean autoLoad, OptAdLoadListener listener) {
        switch (this.variant) {
            case 0:
                this.autoLoad = autoLoad;
                this.loadListener = listener;
                load(false);
                return;
            case 1:
                this.autoLoad = autoLoad;
                this.loadListener = listener;
                load(false);
                return;
            case 2:
                this.autoLoad = autoLoad;
                this.loadListener = listener;
                load(false);
                return;
            case 3:
                this.autoLoad = autoLoad;
                this.loadListener = listener;
                load(false);
                return;
            case 4:
                this.autoLoad = autoLoad;
                this.loadListener = listener;
                load(false);
                return;
            case 5:
                this.autoLoad = autoLoad;
                this.loadListener = listener;
                load(false);
                return;
            case 6:
                this.autoLoad = autoLoad;
                this.loadListener = listener;
                load(false);
                return;
            default:
                this.autoLoad = autoLoad;
                this.loadListener = listener;
                load(false);
                return;
        }
    }

    /**
     * Sets autoLoad to false before calling stopLoading, so the flag already reads false while
     * stopLoading runs; requestLoad with true re-enables it.
     */
    @Override
    public void stopAutoLoad() {
        switch (this.variant) {
            case 0:
                this.autoLoad = false;
                stopLoading();
                return;
            case 1:
                this.autoLoad = false;
                stopLoading();
                return;
            case 2:
                this.autoLoad = false;
                stopLoading();
                return;
            case 3:
                this.autoLoad = false;
                stopLoading();
                return;
            case 4:
                this.autoLoad = false;
                stopLoading();
                return;
            case 5:
                this.autoLoad = false;
                stopLoading();
                return;
            case 6:
                this.autoLoad = false;
                stopLoading();
                return;
            default:
                this.autoLoad = false;
                stopLoading();
                return;
        }
    }

    /**
     * Builds the unit class for the variant and passes each the inherited adCallback, so all units
     * from this loader share one callback; variant 6, for example, yields a StoredAd with 0L first
     * and null last.
     */
    @Override
    public AdConfig3 createAdInstance(Context context, String unitId, String instanceId, OptAdInfoInner adInfo) {
        switch (this.variant) {
            case 0:
                return new AdConfig2(0L, unitId, instanceId, adInfo, this.adCallback, null);
            case 1:
                // BannerAdHolder alone is built from four arguments, with no 0L and no trailing
                // null.
                return new BannerAdHolder(unitId, instanceId, adInfo, this.adCallback);
            case 2:
                return new CachedAd(0L, unitId, instanceId, adInfo, this.adCallback, null);
            case 3:
                return new ManagedAd(0L, unitId, instanceId, adInfo, this.adCallback, null);
            case 4:
                return new PooledAd(0L, unitId, instanceId, adInfo, this.adCallback, null);
            case 5:
                return new PlacementSettings(0L, unitId, instanceId, adInfo, this.adCallback, null);
            case 6:
                return new StoredAd(0L, unitId, instanceId, adInfo, this.adCallback, null);
            default:
                return new RegisteredAd(0L, unitId, instanceId, adInfo, this.adCallback, null);
        }
    }
}
