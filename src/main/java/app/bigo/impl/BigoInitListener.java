/*
 * Forwards the Bigo SDK's initialization-complete callback to a platform init callback as a
 * success for the platform's ad-platform id.
 */
package app.bigo.impl;

import com.jalvator.ads.adapter.bigo.BigoPlatform;

import callback.PlatformInitListener;
import sg.bigo.ads.BigoAdSdk;

public final class BigoInitListener implements BigoAdSdk.InitListener {
    public final BigoPlatform platform;
    public final PlatformInitListener initCallback;

    public BigoInitListener(BigoPlatform platform, PlatformInitListener initCallback) {
        this.platform = platform;
        this.initCallback = initCallback;
    }

    @Override
    public final void onInitialized() {
        // The id is read from the platform when the SDK calls back, not when this listener is
        // built.
        int adPlatformId = platform.getAdPlatformId();

        initCallback.onInitSuccess(adPlatformId);
    }
}
