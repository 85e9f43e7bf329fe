package com.jalvator.ads.optActualAd.ad;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import java.util.HashMap;
import java.util.UUID;

import loader.AdLoadCallback;
import bidding.AdEventSink;

/**
 * One ad of one platform for one placement. Subclasses hold the platform adapter and implement
 * loadAd, destroy and forceClose; this base keeps the shared state and reports load and show
 * results to the load listener. A shown ad is the handle (IRenderView) its show call returns.
 */
public abstract class ActualAd implements IRenderView {
    /** Ad format: 1 banner, 3 native, 5 app open, 8 banner style 1002; others as the creator passes. */
    public final int adType;
    public final int adId;
    public String placementId;
    public int platformId;
    public OptAdInfo adInfo;
    public final String requestId = UUID.randomUUID().toString();
    public String callerId = "";
    public String sceneName;
    public OptAdSceneType sceneType;
    public OptAdRenderShowListener renderShowListener;
    public final AdState adState = new AdState();

    protected final AdEventSink loadListener;
    private AdLoadCallback loadCallback;

    protected ActualAd(int adType, int adId, String placementId, AdEventSink loadListener) {
        this.adType = adType;
        this.adId = adId;
        this.placementId = placementId;
        this.loadListener = loadListener;
    }

    /** Starts the platform load with the placement's config parameters. */
    public abstract void loadAd(HashMap configParams);

    public abstract void destroy();

    /** Closes a full-screen ad that is still showing; false when it cannot. */
    public abstract boolean forceClose();

    /**
     * Base part of a release: an ad that was shown is finished. Subclasses destroy their adapter
     * when this returns true or the adapter allows it.
     */
    public boolean tryRelease() {
        return adState.isShowed();
    }

    /** Bid result to load from, or null for a plain load. */
    public AdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    public void setLoadCallback(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /** Adds the parameters every plain load carries. */
    public void addLoadParams(HashMap configParams) {
        if (configParams == null) {
            return;
        }
        configParams.put("arg_request_id", requestId);
        configParams.put("arg_placement_id", placementId);
        configParams.put("arg_ad_type", adType);
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void onLoadSuccess() {
        if (loadListener != null) {
            loadListener.onAdLoaded(0, this);
        }
    }

    public void onLoadFailed(int code, int platformCode, String message) {
        if (loadListener != null) {
            loadListener.onAdError(code, this);
        }
    }

    public void onShown() {
        adState.setShowed(true);
        if (loadListener != null) {
            loadListener.onAdShown(adType, 0, this);
        }
        if (renderShowListener != null) {
            renderShowListener.onAdShowSuccess(adInfo);
        }
    }

    public void onShowFailed(int code, int platformCode, String message) {
        if (renderShowListener != null) {
            renderShowListener.onAdShowFailed(adInfo, new OptAdError(code, platformCode, message));
        }
    }

    /** Whether the ad has been shown. */
    public static final class AdState {
        private volatile boolean showed;

        public boolean isShowed() {
            return showed;
        }

        public void setShowed(boolean showed) {
            this.showed = showed;
        }
    }
}
