package app.core;

import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;

/**
 * Entry to the ad SDK's settings as the app gave them (debug, mute ...).
 */
public final class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager instance() {
        return INSTANCE;
    }

    /** The SDK config; a default one (all off) before the SDK is initialized. */
    public OptAdSdkConfig getAppSettings() {
        OptAdSdkConfig config = AdConfigManager2.getInstance().config;
        return config != null ? config : new OptAdSdkConfig();
    }
}
