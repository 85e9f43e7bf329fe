/*
 * Fits the video kind into the ActualAd lifecycle without holding any adapter. loadAd performs the
 * same platform checks as the other kinds and calls createVideo. Every load that passes those
 * checks ends as a -2006 failure. Release and destroy therefore only have the render listener to
 * clear.
 */
package com.jalvator.ads.optActualAd.ad;

import dispatch.ActualAdEventRelay;

import androidx.annotation.Keep;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;

import java.util.HashMap;


import dispatch.AdapterRegistry;

import app.core.AdConfigManager2;

import bidding.AdEventSink;

public class ActualAdVideo extends ActualAd {

    public ActualAdVideo(int type, int adId, String placementId, AdEventSink adLoadCallback) {
        // The caller supplies the type, which is passed through unchanged.
        super(type, adId, placementId, adLoadCallback);
    }

    @Override
    public final boolean tryRelease() {
        // The base result is ignored; the object is destroyed and reported as released every time.
        super.tryRelease();
        destroy();
        return true;
    }

    @Override
    @Keep
    public void destroy() {
        renderShowListener = null;
    }

    @Override
    public final void loadAd(HashMap configParams) {
        int currentId = platformId;
        AdConfigManager2 configManager = AdConfigManager2.getInstance();
        // Fails with -2004 for an uninitialised platform and -2007 for an unregistered one.
        if (!configManager.isPlatformInit(currentId)) {
            final String errMsg = "load interstitial, platform no init platformId = " + currentId;
            onLoadFailed(-2004, 0, errMsg);
            return;
        }

        ActualAdEventRelay videoCallbackHub = new ActualAdEventRelay(this);
        BaseActualAdAdapter platform = AdapterRegistry.getAdapter(currentId);
        if (platform == null) {
            final String errMsg = "load interstitial, platform no find platformId = " + currentId;
            onLoadFailed(-2007, 0, errMsg);
        } else {
            try {
                // The returned DetachedAdAdapter is not kept.
                platform.createVideo(videoCallbackHub);
                // video loading is not supported; it always ends in the load exception below
                throw null;
            } catch (Throwable e) {
                e.printStackTrace();
                final String errMsg = "load interstitial exception, platformId = " + currentId + "error : " + ThrowableLogHelper.exception(e);
                onLoadFailed(-2006, 0, errMsg);
            }
        }
    }

    @Override
    public final boolean forceClose() {
        return false;
    }

}
