/*
 * Wraps one platform's app-open adapter in the ActualAd lifecycle. loadAd checks that the platform
 * is initialised and finds its BaseActualAdAdapter in AdapterRegistry. It then creates the
 * app-open adapter around an ActualAdEventRelay for this object and starts either a plain load or
 * a bid load. The adapter's events come back through the AppOpenEventListener methods at the
 * bottom, which forward to the base class's load and show results. The appOpenAd field is shared
 * by loadAd, forceClose, tryRelease and destroy; destroy nulls it, so forceClose returns false
 * afterwards.
 */
package com.jalvator.ads.optActualAd.ad;

import dispatch.ActualAdEventRelay;

import androidx.annotation.Keep;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.BaseAppOpenAdapter;

import java.util.HashMap;

import ads.callback.AdCallbackHub;

import dispatch.AdapterRegistry;

import app.core.AdConfigManager2;


import loader.AdLoadCallback;

public class ActualAdAppOpen extends ActualAd implements com.jalvator.ads.optActualAd.impl.AppOpenEventListener {
    public BaseAppOpenAdapter appOpenAd;

    /**
     * Fixed value passed as the first argument to both adapter load calls, plain and bid.
     */
    public final int mode = 1;

    public ActualAdAppOpen(int adId, String placementId, AdCallbackHub adLoadCallback) {
        // Unlike the interstitial and rewarded kinds, the caller supplies no type; the fixed value
        // 5 is handed to ActualAd.
        super(5, adId, placementId, adLoadCallback);
    }

    /**
     * Releases when the base class reports finished or when the adapter says it can release. With
     * finished false and canRelease true, the adapter is destroyed and true is returned without
     * onRelease. With both false, the adapter is kept and false is returned. onRelease runs only
     * on the finished path, before destroy.
     */
    @Override
    public final boolean tryRelease() {
        boolean finished = super.tryRelease();
        if (finished) {
            if (appOpenAd != null) {
                appOpenAd.onRelease();
            }
        }

        if (appOpenAd != null) {
            boolean released = finished || appOpenAd.canRelease();
            if (released) {
                destroy();
            }
            return released;
        } else {
            // With no adapter there is nothing to wait on, so the object is destroyed and reported
            // as released.
            destroy();
        }
        return true;
    }

    @Override
    @Keep
    public void destroy() {
        // A throwing adapter destroy is printed and swallowed so the listener below is still
        // cleared. In that case appOpenAd keeps its reference, because the null assignment comes
        // after the call.
        try {
            if (appOpenAd != null) {
                appOpenAd.destroy();
                appOpenAd = null;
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
        // An uninitialised platform fails with -2004 before any adapter is created.
        if (!configManager.isPlatformInit(currentId)) {
            final String errMsg = "load AppOpen, platform no init platformId = " + currentId;
            onLoadFailed(-2004, 0, errMsg);
            return;
        }

        ActualAdEventRelay eventHandler = new ActualAdEventRelay(this);
        BaseActualAdAdapter platform = AdapterRegistry.getAdapter(currentId);
        // No registered adapter for this platform id fails with -2007.
        if (platform == null) {
            final String errMsg = "load AppOpen, platform no find platformId = " + currentId;
            onLoadFailed(-2007, 0, errMsg);
        } else {
            try {
                appOpenAd = platform.createAppOpen(eventHandler);
                appOpenAd.platformId = currentId;
                AdLoadCallback localCallback = getLoadCallback();
                // The bid path is taken only when a load callback exists and is not expired.
                // Otherwise the extra load params are merged into configParams and a plain load
                // runs.
                if (localCallback == null || getLoadCallback().expired) {
                    addLoadParams(configParams);
                    appOpenAd.loadAd(mode, placementId, configParams);
                } else {
                    appOpenAd.loadBidAd(mode, placementId, getLoadCallback());
                }
            } catch (Throwable e) {
                e.printStackTrace();
                final String errMsg = "load AppOpen exception, platformId = " + currentId + "error : " + ThrowableLogHelper.exception(e);
                onLoadFailed(-2006, 0, errMsg);
            }
        }
    }

    @Override
    public final boolean forceClose() {
        // Delegates to the adapter; with no adapter, for example after destroy, returns false.
        if (appOpenAd != null) {
            return appOpenAd.forceClose();
        }
        return false;
    }

    // Platform events relayed by MultiTargetHandler map onto the load and show results.
    @Override
    public void onAdReady() {
        onLoadSuccess();
    }

    @Override
    public void onAdError(int code, int platformCode, String message) {
        onLoadFailed(code, platformCode, message);
    }

    @Override
    public void onAdDisplayed(int value) {
        // The displayed value argument is not used.
        onShown();
    }

    @Override
    public void onShowError(int code, int platformCode, String message) {
        onShowFailed(code, platformCode, message);
    }
}
