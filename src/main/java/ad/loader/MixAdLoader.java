/*
 * Adapts AutoCacheGroup to the AdLoader2 interface for one placement, using the variant number
 * fixed at construction to choose both the cache singleton that getAdFactory returns and the
 * ad-unit class that createAdInstance builds. Variants 0 to 6 each map to their own pair, and any
 * other value falls back to DefaultRegistry with RegisteredAd. The other overrides act the same
 * for every variant: requestLoad stores the auto-load flag and listener in inherited fields and
 * then calls load(false), stopAutoLoad clears that flag before calling stopLoading, and
 * getLoadListener and isLoadComplete read those fields back.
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
import ads.bidding.AutoCacheGroup;

public final class MixAdLoader extends AutoCacheGroup implements AdLoader2 {
    /**
     * Set once in the constructor and final, so the factory and the ad-unit class picked from it
     * stay paired for the loader's whole life; there is no range check, and values outside 0 to 6
     * take the default branches.
     */
    public final int variant;

    /**
     * The placement id goes to AutoCacheGroup unchanged, and variant is stored after super
     * returns.
     */
    public MixAdLoader(String placementId, int variant) {
        super(placementId);
        this.variant = variant;
    }

    /**
     * Maps variant to a cache singleton, fetched through getInstance on each call rather than kept
     * in a field; for example variant 4 gives AdPoolCache and variant 5 gives AdRuntimeManager.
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
            // Any variant not matched above, such as 7 or -1, lands here.
            default:
                return DefaultRegistry.getInstance();
        }
    }

    /**
     * Every branch returns the same inherited AD_TYPE, so the result does not depend on variant.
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
     * Returns whatever listener the latest requestLoad stored in adLoadListener; before the first
     * requestLoad it is whatever AutoCacheGroup holds there.
     */
    @Override
    public OptAdLoadListener getLoadListener() {
        switch (this.variant) {
            case 0:
                return this.adLoadListener;
            case 1:
                return this.adLoadListener;
            case 2:
                return this.adLoadListener;
            case 3:
                return this.adLoadListener;
            case 4:
                return this.adLoadListener;
            case 5:
                return this.adLoadListener;
            case 6:
                return this.adLoadListener;
            default:
                return this.adLoadListener;
        }
    }

    /**
     * Reads the inherited loadFinished flag through get() on every call, so two calls can give
     * different answers.
     */
    @Override
    public boolean isLoadComplete() {
        switch (this.variant) {
            case 0:
                return this.loadFinished.get();
            case 1:
                return this.loadFinished.get();
            case 2:
                return this.loadFinished.get();
            case 3:
                return this.loadFinished.get();
            case 4:
                return this.loadFinished.get();
            case 5:
                return this.loadFinished.get();
            case 6:
                return this.loadFinished.get();
            default:
                return this.loadFinished.get();
        }
    }

    /**
     * Stores the auto-load flag and the listener before calling load(false), so getLoadListener
     * already returns the new listener while load runs; a later call replaces both values.
     */
    @Override
    public void requestLoad(boolean autoLoad, OptAdLoadListener listener) {
        switch (this.variant) {
            case 0:
                this.autoLoadEnabled = autoLoad;
                this.adLoadListener = listener;
                load(false);
                return;
            case 1:
                this.autoLoadEnabled = autoLoad;
                this.adLoadListener = listener;
                load(false);
                return;
            case 2:
                this.autoLoadEnabled = autoLoad;
                this.adLoadListener = listener;
                load(false);
                return;
            case 3:
                this.autoLoadEnabled = autoLoad;
                this.adLoadListener = listener;
                load(false);
                return;
            case 4:
                this.autoLoadEnabled = autoLoad;
                this.adLoadListener = listener;
                load(false);
                return;
            case 5:
                this.autoLoadEnabled = autoLoad;
                this.adLoadListener = listener;
                load(false);
                return;
            case 6:
                this.autoLoadEnabled = autoLoad;
                this.adLoadListener = listener;
                load(false);
                return;
            default:
                this.autoLoadEnabled = autoLoad;
                this.adLoadListener = listener;
                load(false);
                return;
        }
    }

    /**
     * Clears autoLoadEnabled before stopLoading, so the flag already reads false while stopLoading
     * runs; a later requestLoad with true sets it again.
     */
    @Override
    public void stopAutoLoad() {
        switch (this.variant) {
            case 0:
                this.autoLoadEnabled = false;
                stopLoading();
                return;
            case 1:
                this.autoLoadEnabled = false;
                stopLoading();
                return;
            case 2:
                this.autoLoadEnabled = false;
                stopLoading();
                return;
            case 3:
                this.autoLoadEnabled = false;
                stopLoading();
                return;
            case 4:
                this.autoLoadEnabled = false;
                stopLoading();
                return;
            case 5:
                this.autoLoadEnabled = false;
                stopLoading();
                return;
            case 6:
                this.autoLoadEnabled = false;
                stopLoading();
                return;
            default:
                this.autoLoadEnabled = false;
                stopLoading();
                return;
        }
    }

    /**
     * Builds the ad unit for the variant and hands each one the inherited instanceCallback, so
     * every unit this loader builds shares that one callback object; variant 2, for example,
     * yields a CachedAd with 0L as first argument and null as last.
     */
    @Override
    public AdConfig3 createAdInstance(Context context, String unitId, String instanceId, OptAdInfoInner adInfo) {
        switch (this.variant) {
            case 0:
                return new AdConfig2(0L, unitId, instanceId, adInfo, this.instanceCallback, null);
            case 1:
                // BannerAdHolder is the only unit built without the leading 0L and trailing null
                // arguments.
                return new BannerAdHolder(unitId, instanceId, adInfo, this.instanceCallback);
            case 2:
                return new CachedAd(0L, unitId, instanceId, adInfo, this.instanceCallback, null);
            case 3:
                return new ManagedAd(0L, unitId, instanceId, adInfo, this.instanceCallback, null);
            case 4:
                return new PooledAd(0L, unitId, instanceId, adInfo, this.instanceCallback, null);
            case 5:
                return new PlacementSettings(0L, unitId, instanceId, adInfo, this.instanceCallback, null);
            case 6:
                return new StoredAd(0L, unitId, instanceId, adInfo, this.instanceCallback, null);
            default:
                return new RegisteredAd(0L, unitId, instanceId, adInfo, this.instanceCallback, null);
        }
    }
}
