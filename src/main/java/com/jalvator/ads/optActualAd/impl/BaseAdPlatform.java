/*
 * Runs one platform's initialization once and sends its result to every caller waiting on it. init
 * queues the caller's listener and claims the INITIALIZING state under this object's lock, so only
 * one caller invokes initPlatform. The subclass gets an InitCallbackAdapter, which routes the SDK
 * result into notifyInitResult. notifyInitResult records the final status and drains the queue,
 * and a FAILED status lets a later init call start over.
 */
package com.jalvator.ads.optActualAd.impl;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BaseAdPlatform implements AdPlatform {
    protected volatile InitStatus initStatus = InitStatus.NONE;
    protected final ConcurrentLinkedQueue<callback.PlatformInitListener> initListeners = new ConcurrentLinkedQueue<>();

    @Override
    public boolean isInitSucceed() {
        return initStatus == InitStatus.SUCCEED;
    }

    public abstract void initPlatform(callback.PlatformInitListener listener);

    @Override
    public void init(callback.PlatformInitListener listener) {
        // Fast path: after success the listener is answered at once and never queued.
        if (isInitSucceed()) {
            if (listener != null) {
                listener.onInitSuccess(getAdPlatformId());
            }
            return;
        }
        if (listener != null) {
            initListeners.add(listener);
        }
        boolean start;
        synchronized (this) {
            // Starts only from NONE or FAILED, so a failed platform is retried while an attempt in
            // progress is joined.
            start = initStatus != InitStatus.INITIALIZING && initStatus != InitStatus.SUCCEED;
            if (start) {
                initStatus = InitStatus.INITIALIZING;
            }
        }
        if (start) {
            try {
                initPlatform(new InitCallbackAdapter(this));
            } catch (Throwable e) {
                e.printStackTrace();
                getAdPlatformId();
                notifyInitResult(false, callback.InitError.create(getAdPlatformId() + " init fail:" + e.getMessage()));
            }
        } else if (isInitSucceed()) {
            notifyInitResult(true, null);
        }
    }

    public final void notifyInitResult(boolean success, callback.InitError error) {
        if (success) {
            initStatus = InitStatus.SUCCEED;
        } else {
            initStatus = InitStatus.FAILED;
        }
        // A null error is replaced with a created InitError, so failure listeners are never handed
        // null.
        callback.InitError safe = error == null ? callback.InitError.create("") : error;
        // Drain every queued listener with the final result
        callback.PlatformInitListener listener;
        while ((listener = initListeners.poll()) != null) {
            if (success) {
                listener.onInitSuccess(getAdPlatformId());
            } else {
                listener.onInitFailure(getAdPlatformId(), safe);
            }
        }
    }

    @Override
    public void setInitSucceed() {
        // Only sets the status; listeners already queued are not drained here.
        initStatus = InitStatus.SUCCEED;
    }
}
