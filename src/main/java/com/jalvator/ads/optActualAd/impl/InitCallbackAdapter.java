/*
 * Listener handed to initPlatform that forwards success or failure into the platform's
 * notifyInitResult, which settles the status and drains waiting listeners; platformId is ignored.
 */
package com.jalvator.ads.optActualAd.impl;

public final class InitCallbackAdapter implements callback.PlatformInitListener {
    public final BaseAdPlatform platform;

    public InitCallbackAdapter(BaseAdPlatform platform) {
        this.platform = platform;
    }

    @Override
    public final void onInitSuccess(int platformId) {
        platform.notifyInitResult(true, null);
    }

    @Override
    public final void onInitFailure(int platformId, callback.InitError error) {
        platform.notifyInitResult(false, error);
    }
}
