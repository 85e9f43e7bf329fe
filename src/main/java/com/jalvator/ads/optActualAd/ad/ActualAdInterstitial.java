/*
 * Wraps one platform's interstitial adapter in the ActualAd lifecycle. loadAd checks that the
 * platform is initialised and finds its BaseActualAdAdapter. It creates the interstitial adapter
 * with an ActualAdEventRelay for this object and starts a plain load, or a bid load when a live
 * load callback exists. tryRelease and destroy share the interstitialAd field, and forceClose
 * delegates to it while it is set.
 */
package com.jalvator.ads.optActualAd.ad;

import dispatch.ActualAdEventRelay;

import androidx.annotation.Keep;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.BaseInterstitialAdapter;

import java.util.HashMap;


import dispatch.AdapterRegistry;

import app.core.AdConfigManager2;

import loader.AdLoadCallback;

import bidding.AdEventSink;

public class ActualAdInterstitial extends ActualAd {
    public BaseInterstitialAdapter interstitialAd;

    public ActualAdInterstitial(int type, int adId, String mrPlacementId, AdEventSink adLoadCallback) {
        // The type is supplied by the caller and passed through unchanged.
        super(type, adId, mrPlacementId, adLoadCallback);
    }

    /**
     * Releases when the base reports finished or the adapter reports canRelease. For example,
     * finished false and canRelease false keeps the adapter and returns false. onRelease is called
     * only on the finished path.
     */
    @Override
    public final boolean tryRelease() {
        boolean finished = super.tryRelease();
        if (finished) {
            if (interstitialAd != null) {
                interstitialAd.onRelease();
            }
        }

        if (interstitialAd != null) {
            boolean released = finished || interstitialAd.canRelease();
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
        // Errors from the adapter's destroy are printed and ignored so the listener is still
        // cleared.
        try {
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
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
        // An uninitialised platform fails with -2004, and a missing registry entry fails with
        // -2007.
        if (!configManager.isPlatformInit(currentId)) {
            final String errMsg = "load interstitial, platform no init platformId = " + currentId;
            onLoadFailed(-2004, 0, errMsg);
            return;
        }

        ActualAdEventRelay adCallbackHub = new ActualAdEventRelay(this);
        BaseActualAdAdapter platform = AdapterRegistry.getAdapter(currentId);
        if (platform == null) {
            final String errMsg = "load interstitial, platform no find platformId = " + currentId;
            onLoadFailed(-2007, 0, errMsg);
        } else {
            try {
                interstitialAd = platform.createInterstitial(adCallbackHub);
                interstitialAd.platformId = currentId;
                AdLoadCallback localCallback = getLoadCallback();
                // The plain load takes configParams first with the extra load params merged in.
                // The bid load gets only the placement and the callback, so configParams is not
                // used on that path.
                if (localCallback == null || getLoadCallback().expired) {
                    addLoadParams(configParams);
                    interstitialAd.loadAd(configParams, placementId);
                } else {
                    interstitialAd.loadBidAd(placementId, getLoadCallback());
                }
            } catch (Throwable e) {
                e.printStackTrace();
                final String errMsg = "load interstitial exception, platformId = " + currentId + "error : " + ThrowableLogHelper.exception(e);
                onLoadFailed(-2006, 0, errMsg);
            }
        }
    }

    @Override
    public final boolean forceClose() {
        // Returns the adapter's answer, or false once the adapter is gone.
        if (interstitialAd != null) {
            return interstitialAd.forceClose();
        }
        return false;
    }
}
