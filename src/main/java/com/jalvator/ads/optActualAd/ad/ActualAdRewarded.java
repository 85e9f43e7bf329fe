/*
 * Wraps one platform's rewarded adapter in the ActualAd lifecycle. loadAd checks platform
 * initialisation and registration. It then creates the rewarded adapter with an ActualAdEventRelay
 * for this object and chooses a plain load or a bid load from the state of the load callback.
 * tryRelease and destroy share the rewardedAd field, while forceClose does not use it.
 */
package com.jalvator.ads.optActualAd.ad;

import dispatch.ActualAdEventRelay;

import androidx.annotation.Keep;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.BaseRewardedAdapter;

import java.util.HashMap;

import app.core.AdConfigManager2;

import dispatch.AdapterRegistry;


import loader.AdLoadCallback;

import bidding.AdEventSink;

public class ActualAdRewarded extends ActualAd {

    public BaseRewardedAdapter rewardedAd;

    public ActualAdRewarded(int type, int adId, String placementId, AdEventSink callback) {
        // The caller supplies the type, which is passed to ActualAd unchanged.
        super(type, adId, placementId, callback);
    }

    /**
     * Release happens when the base reports finished or the adapter reports canRelease. onRelease
     * runs first, and only when finished.
     */
    @Override
    public final boolean tryRelease() {
        boolean finished = super.tryRelease();
        if (finished) {
            if (rewardedAd != null) {
                rewardedAd.onRelease();
            }
        }

        if (rewardedAd != null) {
            boolean released = finished || rewardedAd.canRelease();
            if (released) {
                destroy();
            }
            return released;
        } else {
            destroy();
        }
        return true;
    }

    @Override
    @Keep
    public void destroy() {
        // Adapter destroy errors are swallowed so the listener is still cleared.
        try {
            if (rewardedAd != null) {
                rewardedAd.destroy();
                rewardedAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        renderShowListener = null;
    }

    @Override
    public final void loadAd(HashMap configParams) {
        int currentId = platformId;
        AdConfigManager2 configManager = AdConfigManager2.getInstance();
        // Fails with -2004 for an uninitialised platform and -2007 when no adapter is registered.
        if (!configManager.isPlatformInit(currentId)) {
            final String errMsg = "load rewarded, platform no init platformId = " + currentId;
            onLoadFailed(-2004, 0, errMsg);
            return;
        }

        ActualAdEventRelay delegatingCallback = new ActualAdEventRelay(this);
        BaseActualAdAdapter platform = AdapterRegistry.getAdapter(currentId);
        if (platform == null) {
            final String errMsg = "load rewarded, platform no find platformId = " + currentId;
            onLoadFailed(-2007, 0, errMsg);
        } else {
            try {
                rewardedAd = platform.createRewarded(delegatingCallback);
                rewardedAd.platformId = currentId;
                AdLoadCallback localCallback = getLoadCallback();
                // A null or expired callback takes the plain load with the load params merged. A
                // live callback takes the bid load, which does not receive configParams.
                if (localCallback == null || getLoadCallback().expired) {
                    addLoadParams(configParams);
                    rewardedAd.loadAd(configParams, placementId);
                } else {
                    rewardedAd.loadBidAd(placementId, getLoadCallback());
                }
            } catch (Throwable e) {
                e.printStackTrace();
                final String errMsg = "load rewarded exception, platformId = " + currentId + "error : " + ThrowableLogHelper.exception(e);
                onLoadFailed(-2006, 0, errMsg);
            }
        }
    }

    @Override
    public final boolean forceClose() {
        // Always false; the rewarded adapter is not consulted.
        return false;
    }
}
