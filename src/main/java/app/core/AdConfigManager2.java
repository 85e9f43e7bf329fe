package app.core;

import android.app.Application;
import android.content.Context;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;

import core.PlatformManager;
import core.RemoteConfigManager;

/**
 * Holds the ad SDK's setup: the SDK config the app passed to OptAdSdk, the ad platform config,
 * and the remote settings (click limits) of the ad server. The SDK counts as initialized once
 * config is set.
 */
public final class AdConfigManager2 {
    private static final AdConfigManager2 INSTANCE = new AdConfigManager2();

    /** The SDK config given at initialize; null before. */
    public volatile OptAdSdkConfig config;
    /** The ad platforms to start; null when none were given. */
    public volatile OptAdPlatformConfig platformConfig;
    /** Set once initialize was called with a platform config (even a null one). */
    public volatile boolean platformConfigSet;
    /** Settings the ad server hands out; defaults until it does. */
    public final RemoteSettings remoteConfig = new RemoteSettings();

    private volatile boolean initFinished;

    public static AdConfigManager2 getInstance() {
        return INSTANCE;
    }

    /** The manager, for a (re)load of the SDK's placement config. */
    public static AdConfigManager2 start() {
        return INSTANCE;
    }

    /** Loads the placement config again (the bundled one in this build). */
    public void load() {
        RemoteConfigManager.getInstance().reload(null);
    }

    /**
     * Initializes the SDK with this config and the platform config set so far; with none set, the
     * ad platforms the app ships.
     */
    public void initSdk(Application application, OptAdSdkConfig sdkConfig) {
        OptAdSdk.initialize(application, sdkConfig,
                platformConfig != null ? platformConfig : PlatformManager.getInstance().bundledPlatforms());
    }

    /** Runs before the SDK parts are set up: a missing config becomes the default one. */
    public void prepare() {
        if (config == null) {
            config = new OptAdSdkConfig();
        }
        initFinished = false;
    }

    /**
     * Starts the SDK's background parts. Reports go out through app.net.ReportSender when sent and
     * the activity tracker is registered by the application, so there is nothing else to start.
     */
    public static void startServices() {
        AdLog.d("framework", "ad sdk services started");
    }

    /** Called once initialize has set up every part and started the platforms. */
    public static void onInitFinished(Context context) {
        INSTANCE.initFinished = true;
        AdLog.d("framework", "ad sdk init finished");
    }

    /** Media source or campaign changed: the placement config may differ, so it is read again. */
    public void onAttributionChanged() {
        if (initFinished) {
            load();
        }
    }

    /** Whether the platform with this id is in the platform config and has started. */
    public boolean isPlatformInit(int platformId) {
        OptAdPlatformConfig platforms = platformConfig;
        if (platforms == null) {
            return false;
        }
        for (AdPlatform platform : platforms.getAdPlatforms()) {
            if (platform != null && platform.getAdPlatformId() == platformId) {
                return platform.isInitSucceed();
            }
        }
        return false;
    }

    /**
     * Remote settings of the ad SDK. A click limit of 0 or less is off; this build has no ad
     * server, so both stay off.
     */
    public static final class RemoteSettings {
        private volatile int admobClickLimitCount;
        private volatile int metaClickLimitCount;

        public int getAdmobClickLimitCount() {
            return admobClickLimitCount;
        }

        public int getMetaClickLimitCount() {
            return metaClickLimitCount;
        }
    }
}
