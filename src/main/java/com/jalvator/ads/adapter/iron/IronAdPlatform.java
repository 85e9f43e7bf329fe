/*
 * Sets up the IronSource SDK in demand-only mode and keeps lookup state for listeners and loaded
 * ads. initPlatform registers one IronDemandOnlyDispatcher for interstitial callbacks and another
 * for rewarded callbacks, and passes this platform to each. It then requests initialization for
 * interstitial, rewarded and banner units and reports the outcome to the PlatformInitListener.
 * Listeners are stored per demand source name in two public maps, and loaded ad ids in a set. All
 * three are synchronized wrappers, so single add, remove and lookup calls from different threads
 * do not corrupt them.
 */
package com.jalvator.ads.adapter.iron;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.BaseAdPlatform;

import altenor.IronDemandOnlyDispatcher;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import appcontext.ContextProvider;

import callback.PlatformInitListener;
import callback.InitError;

@Keep
public class IronAdPlatform extends BaseAdPlatform {
    private final String TAG = IronAdPlatform.class.getSimpleName();
    private String appKey = "";

    /**
     * Keyed by demand source name. Putting a second listener under the same name replaces the
     * first, and removing an unknown name does nothing.
     */
    public final Map<String, ISDemandOnlyInterstitialListener> listenerMap =
            Collections.synchronizedMap(new HashMap<>());
    public final Map<String, ISDemandOnlyRewardedVideoListener> rewardMap =
            Collections.synchronizedMap(new HashMap<>());
    /**
     * Ids of loaded ads. Because this is a set, adding the same id twice keeps one entry, so a
     * single remove clears it.
     */
    private Set<String> loadAdList = Collections.synchronizedSet(new HashSet<>());

    public IronAdPlatform(String appKey) {
        this.appKey = appKey;

    }

    @Override
    public int getAdPlatformId() {
        return 7;
    }

    private void setInterstitialListener() {
        // set the interstitial listener
        IronSource.setISDemandOnlyInterstitialListener(new IronDemandOnlyDispatcher(this));
    }

    private void setListener() {
        setInterstitialListener();
        setRewardedListener();
    }

    private void setRewardedListener() {
        IronSource.setISDemandOnlyRewardedVideoListener(new IronDemandOnlyDispatcher(this));
    }

    /**
     * The listeners are set before initISDemandOnly so the dispatchers are in place when the SDK
     * starts. Success is reported as soon as that call returns, not from an SDK completion
     * callback.
     */
    @Override
    public void initPlatform(@NonNull PlatformInitListener initCallback) {
        try {
            Context context = ContextProvider.getInstance().getContext();

            // enable you to track the state of network connection
            IronSource.shouldTrackNetworkState(context, true);

            // set the interstitial and rewarded listeners
            setListener();

            // initialize the SDK with demand only instances:
            IronSource.initISDemandOnly(context, appKey, IronSource.AD_UNIT.INTERSTITIAL,
                    IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
            initCallback.onInitSuccess(getAdPlatformId());
        } catch (Throwable e) {
            e.printStackTrace();
            initCallback.onInitFailure(getAdPlatformId(), InitError.create(getAdPlatformId() + " init fail:" + e.getMessage()));
        }

    }

    public void addInterstitialListener(String demandSourceName, ISDemandOnlyInterstitialListener listener) {
        listenerMap.put(demandSourceName, listener);
    }

    public void removeInterstitialListener(String demandSourceName) {
        listenerMap.remove(demandSourceName);
    }

    public void addRewardedListener(String demandSourceName, ISDemandOnlyRewardedVideoListener listener) {
        rewardMap.put(demandSourceName, listener);
    }

    public void removeRewardedListener(String demandSourceName) {
        rewardMap.remove(demandSourceName);
    }

    public void addLoadedAdId(String adId) {
        loadAdList.add(adId);
    }

    public void removeLoadedAdId(String adId) {
        loadAdList.remove(adId);
    }

    public boolean hasLoadedAdId(String adId) {
        return loadAdList.contains(adId);
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return IronActualAdAdapter.class;
    }
}
