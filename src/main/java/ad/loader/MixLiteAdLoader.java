/*
 * Adapts LiteCacheGroup to the AdLoader2 interface for one placement, with the variant fixed at
 * construction deciding which cache singleton getAdFactory returns and which ad-unit class
 * createAdInstance builds. Variants 0 to 6 each have their own pair, and every other value uses
 * DefaultRegistry with RegisteredAd. The remaining overrides ignore variant: requestLoad writes
 * the inherited autoLoad and loadListener fields and then calls load(false), stopAutoLoad sets
 * autoLoad to false before stopLoading, and getLoadListener and isLoadComplete read the inherited
 * state back.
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
import ads.bidding.LiteCacheGroup;

public final class MixLiteAdLoader extends LiteCacheGroup implements AdLoader2 {
    /**
     * Final and unchecked, so it keeps factory and unit class matched for the loader's lifetime,
     * and any value outside 0 to 6 selects the default branches.
     */
    public final int variant;

    /**
     * Passes the placement id straight to LiteCacheGroup, then records the variant.
     */
    public MixLiteAdLoader(String placementId, int variant) {
        super(placementId);
        this.variant = variant;
    }

    /**
     * Looks up the singleton for the variant through getInstance on every call; variant 1 gives
     * BannerAdCache, variant 6 gives AdStoreCache.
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
            // Reached for every variant not listed above, for example 8 or a negative number.
            default:
                return DefaultRegistry.getInstance();
        }
    }

    /**
     * All branches return the same inherited AD_TYPE, so variant has no effect here.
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
     * Hands back the listener that the most recent requestLoad stored; before any requestLoad it
     * is whatever LiteCacheGroup holds in loadListener.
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
     * Reads the inherited loadComplete value through get() each time, so the answer can differ
     * from one call to the next.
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
     * The flag and listener are written before load(false), so getLoadListener already returns the
     * new listener during load; calling again overwrites both.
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
     * autoLoad is cleared ahead of stopLoading, so it already reads false while stopLoading runs;
     * only a later requestLoad with true turns it back on.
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
     * Creates the unit class matching the variant and gives each the inherited adCallback, so
     * every unit this loader makes shares that one callback; variant 3, for example, yields a
     * ManagedAd with 0L first and null last.
     */
    @Override
    public AdConfig3 createAdInstance(Context context, String unitId, String instanceId, OptAdInfoInner adInfo) {
        switch (this.variant) {
            case 0:
                return new AdConfig2(0L, unitId, instanceId, adInfo, this.adCallback, null);
            case 1:
                // Unlike the other units, BannerAdHolder takes only four arguments, without the 0L
                // and the trailing null.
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
