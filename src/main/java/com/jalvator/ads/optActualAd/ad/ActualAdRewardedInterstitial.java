/*
 * Wraps one platform's rewarded-interstitial adapter in the ActualAd lifecycle. loadAd checks the
 * platform, creates the adapter with an ActualAdEventRelay, and runs a plain or bid load. Release
 * differs from the other adapter-backed kinds. It depends only on the base class's result and
 * never calls the adapter's onRelease or canRelease. destroy frees the shared
 * rewardedInterstitialAd field and clears the listener.
 */
package com.jalvator.ads.optActualAd.ad;

import dispatch.ActualAdEventRelay;

import androidx.annotation.Keep;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.BaseRewardedInterstitialAdapter;


import java.util.HashMap;

import dispatch.AdapterRegistry;

import app.core.AdConfigManager2;

import loader.AdLoadCallback;

import bidding.AdEventSink;

public class ActualAdRewardedInterstitial extends ActualAd {

    public BaseRewardedInterstitialAdapter rewardedInterstitialAd;

    public ActualAdRewardedInterstitial(int type, int adId, String placementId, AdEventSink adLoadCallback) {
        // The caller supplies the type, which is passed through unchanged.
        super(type, adId, placementId, adLoadCallback);
    }

    /**
     * With an adapter, it is destroyed and true is returned only if the base reports finished;
     * otherwise the adapter is kept and false is returned. Without an adapter, the object is
     * destroyed and true is returned.
     */
    @Override
    public final boolean tryRelease() {
        boolean finished = super.tryRelease();

        if (rewardedInterstitialAd != null) {
            if (finished) {
                destroy();
            }
            return finished;
        } else {
            destroy();
        }
        return true;
    }

    @Override
    @Keep
    public void destroy() {
        // Adapter destroy errors are printed and ignored so the listener is still cleared.
        try {
            if (rewardedInterstitialAd != null) {
                rewardedInterstitialAd.destroy();
                rewardedInterstitialAd = null;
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
        // Fails with -2004 for an uninitialised platform and -2007 for an unregistered one.
        if (!configManager.isPlatformInit(currentId)) {
            final String errMsg = "load rewarded Interstitial, platform no init platformId = " + currentId;
            onLoadFailed(-2004, 0, errMsg);
            return;
        }

        ActualAdEventRelay adCallbackHub = new ActualAdEventRelay(this);
        BaseActualAdAdapter platform = AdapterRegistry.getAdapter(currentId);
        if (platform == null) {
            final String errMsg = "load rewarded Interstitial, platform no find platformId = " + currentId;
            onLoadFailed(-2007, 0, errMsg);
        } else {
            try {
                rewardedInterstitialAd = platform.createRewardedInterstitial(adCallbackHub);
                rewardedInterstitialAd.platformId = currentId;
                AdLoadCallback localCallback = getLoadCallback();
                // The plain load uses configParams with the load params merged in; the bid load
                // uses only the placement and the live callback.
                if (localCallback == null || getLoadCallback().expired) {
                    addLoadParams(configParams);
                    rewardedInterstitialAd.loadAd(configParams, placementId);
                } else {
                    rewardedInterstitialAd.loadBidAd(placementId, getLoadCallback());
                }
            } catch (Throwable e) {
                e.printStackTrace();
                final String errMsg = "load rewarded Interstitial exception, platformId = "
                        + currentId + "error : " + ThrowableLogHelper.exception(e);
                onLoadFailed(-2006, 0, errMsg);
            }
        }
    }

    @Override
    public final boolean forceClose() {
        // Always false, whether or not an adapter is held.
        return false;
    }
}
