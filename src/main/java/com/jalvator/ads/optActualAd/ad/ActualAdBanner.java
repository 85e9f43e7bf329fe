/*
 * Wraps one platform's banner adapter in the ActualAd lifecycle and adds a show path. loadAd
 * follows the same checks as the other kinds: platform initialised, adapter registered, then a
 * plain or bid load. Before loading, it copies the ad's style into configParams. show logs a show
 * event and stores the render listener. If an adapter exists, show posts an AdAndUiTask with kind
 * 1 to a main-looper handler; otherwise it reports ERROR_SHOW_ERROR_IS_NULL. destroy releases the
 * adapter and clears the listener.
 */
package com.jalvator.ads.optActualAd.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.BaseBannerAdapter;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;

import java.util.HashMap;

import bidding.AdEventSink;

import dispatch.AdapterRegistry;

import dispatch.ActualAdEventRelay;

import app.core.AdConfigManager2;

import app.net.AdEventLogger;

import app.ui.ads.AdAndUiTask;

import loader.AdLoadCallback;

public class ActualAdBanner extends ActualAd {

    public BaseBannerAdapter bannerAd;
    /**
     * Bound to the main looper, so the task posted by show runs on the UI thread whichever thread
     * calls show.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final int style;

    public ActualAdBanner(int adId, String placementId, int style, AdEventSink bannerAdConfig) {
        // The type passed to ActualAd comes from the style: 1002 gives 8, and any other style,
        // such as 0, gives 1. The style itself is also kept for both load calls.
        super(style == 1002 ? 8 : 1, adId, placementId, bannerAdConfig);
        this.style = style;
    }

    /**
     * Same release rule as the other adapter-backed kinds: release when the base reports finished
     * or the adapter can release. onRelease is called only when finished.
     */
    @Override
    public final boolean tryRelease() {
        boolean finished = super.tryRelease();
        if (finished) {
            if (bannerAd != null) {
                bannerAd.onRelease();
            }
        }

        if (bannerAd != null) {
            boolean released = finished || bannerAd.canRelease();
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
        // Adapter destroy errors are swallowed so renderShowListener is always cleared.
        try {
            if (bannerAd != null) {
                bannerAd.destroy();
                bannerAd = null;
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
        // Fails with -2004 for an uninitialised platform and -2007 below for an unregistered one.
        if (!configManager.isPlatformInit(currentId)) {
            final String errMsg = "load banner, platform no init platformId = " + currentId;
            onLoadFailed(-2004, 0, errMsg);
            return;
        }

        ActualAdEventRelay bannerCallback = new ActualAdEventRelay(this);
        BaseActualAdAdapter platform = AdapterRegistry.getAdapter(currentId);
        if (platform == null) {
            final String errMsg = "load banner, platform no find platformId = " + currentId;
            onLoadFailed(-2007, 0, errMsg);
        } else {
            try {
                // The style from adInfo is written into configParams before either load path, so
                // the caller's map is changed. When adInfo is null, the key is simply not added.
                if (adInfo != null) {
                    configParams.put("arg_ad_banner_style", adInfo.getAdStyle());
                }
                bannerAd = platform.createBanner(bannerCallback);
                bannerAd.platformId = currentId;
                AdLoadCallback localCallback = getLoadCallback();
                // Argument order differs between the two calls: loadAd takes style first, while
                // loadBidAd takes placementId first. The bid path also receives configParams, but
                // without addLoadParams merged in.
                if (localCallback == null || getLoadCallback().expired) {
                    addLoadParams(configParams);
                    bannerAd.loadAd(style, placementId, configParams);
                } else {
                    bannerAd.loadBidAd(placementId, style, getLoadCallback(), configParams);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                final String errMsg = "load banner exception, platformId = " + currentId + "error : " + ThrowableLogHelper.exception(e);
                onLoadFailed(-2006, 0, errMsg);
            }
        }
    }

    public final void show(ViewGroup adContainer, int index, OptAdRenderShowListener adRenderShowListener) {
        // The show event is logged before the adapter check, so a show that fails here is still
        // tracked.
        AdEventLogger.trackShow(adInfo, requestId, callerId);
        // Stored before the branch, so the listener is set whether the show is posted or fails;
        // destroy clears it again.
        renderShowListener = adRenderShowListener;
        if (bannerAd != null) {
            handler.post(new AdAndUiTask(this, adContainer, index, 1));
        } else {
            OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL;
            onShowFailed(error.getCode(), 0, error.getMsg());
        }
    }

    @Override
    public final boolean forceClose() {
        // Banners always answer false and do not ask the adapter.
        return false;
    }
}
