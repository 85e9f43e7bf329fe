/*
 * Wraps one platform's native adapter in the ActualAd lifecycle and adds a show path. Unlike the
 * other kinds, the adapter is created around a NativeAdWrapper instead of an ActualAdEventRelay.
 * Creation and loading sit in separate try blocks, so a null adapter can be told apart from a
 * thrown error. show logs the event, stores the listener, and posts an AdAndUiTask with kind 2 to
 * a main-looper handler. When no adapter is present, show reports ERROR_SHOW_ERROR_IS_NULL
 * instead. The nativeAd field is shared by loading, showing, release and destroy.
 */
package com.jalvator.ads.optActualAd.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.BaseNativeAdapter;
import com.jalvator.ads.optActualAd.impl.m_2;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;

import java.util.HashMap;

import ads.callback.AdCallbackHub;

import dispatch.AdapterRegistry;

import dispatch.NativeAdWrapper;

import app.core.AdConfigManager2;

import app.net.AdEventLogger;

import app.ui.ads.AdAndUiTask;

import loader.AdLoadCallback;

public class ActualAdNative extends ActualAd {

    public BaseNativeAdapter nativeAd;
    /** Told when the native adapter has its assets (see AdEventDispatcher.notifyNativeAdLoaded). */
    public m_2 callback;

    /**
     * Main-looper handler, so the render task posted by show runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ActualAdNative(int adId, String placementId, AdCallbackHub adLoadCallback) {
        // The fixed type value 3 is handed to ActualAd.
        super(3, adId, placementId, adLoadCallback);
    }

    /**
     * Releases when the base reports finished or nativeAd.canRelease() is true; onRelease runs
     * only on the finished path.
     */
    @Override
    public final boolean tryRelease() {
        boolean finished = super.tryRelease();
        if (finished) {
            if (nativeAd != null) {
                nativeAd.onRelease();
            }
        }

        if (nativeAd != null) {
            boolean released = finished || nativeAd.canRelease();
            if (released) {
                destroy();
            }
            return released;
        } else {
            // Without an adapter, the object is destroyed at once and counted as released.
            destroy();
        }
        return true;
    }

    @Override
    @Keep
    public void destroy() {
        // A throwing adapter destroy is swallowed, leaving nativeAd set but still clearing
        // renderShowListener.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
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
        // Fails with -2004 when the platform is not initialised.
        if (!configManager.isPlatformInit(currentId)) {
            final String errMsg = "load native, platform no init platformId = " + currentId;
            onLoadFailed(-2004, 0, errMsg);
            return;
        }

        BaseActualAdAdapter platform = AdapterRegistry.getAdapter(currentId);
        if (platform == null) {
            final String errMsg = "load native, platform no find platformId = " + currentId;
            onLoadFailed(-2007, 0, errMsg);
            return;
        } else {
            // Unlike the other kinds, a null adapter from createNative is reported as -2007.
            // An exception thrown by createNative is reported as -2006.
            try {
                nativeAd = platform.createNative(new NativeAdWrapper(this));
            } catch (Throwable e) {
                e.printStackTrace();
                final String errMsg = "load native exception, platformId = " + currentId + "error : " + ThrowableLogHelper.exception(e);
                onLoadFailed(-2006, 0, errMsg);
                return;
            }
            if (nativeAd == null) {
                final String errMsg = "load native, platform no find platformId = " + currentId;
                onLoadFailed(-2007, 0, errMsg);
                return;
            }
        }
        // Runs only with a non-null adapter. The plain path merges the load params into
        // configParams, and the bid path needs a non-expired callback. Any Throwable here is
        // reported as -2006.
        try {
            nativeAd.platformId = currentId;
            AdLoadCallback localCallback = getLoadCallback();
            if (localCallback == null || getLoadCallback().expired) {
                addLoadParams(configParams);
                nativeAd.loadAd(configParams, placementId);
            } else {
                nativeAd.loadBidAd(placementId, getLoadCallback());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            final String errMsg = "load native exception, platformId = " + currentId + "error : " + ThrowableLogHelper.exception(e);
            onLoadFailed(-2006, 0, errMsg);
        }
    }

    public final void show(ViewGroup adContainer, int index, OptAdRenderShowListener adRenderShowListener) {
        // Logged before the adapter check, so failed shows are tracked too.
        AdEventLogger.trackShow(adInfo, requestId, callerId);
        renderShowListener = adRenderShowListener;
        // Kind 2 is passed to the UI task, where the banner passes 1.
        if (nativeAd != null) {
            handler.post(new AdAndUiTask(this, adContainer, index, 2));
        } else {
            OptAdErrorEnum error = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL;
            onShowFailed(error.getCode(), 0, error.getMsg());
        }
    }

    @Override
    public final boolean forceClose() {
        // Native ads always answer false here.
        return false;
    }
}
