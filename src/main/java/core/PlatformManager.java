/*
 * Builds and starts ad platforms. bundledPlatforms makes a platform config from those listed
 * adapter classes that can be loaded and instantiated. initPlatforms calls init on each platform
 * of a given config and logs each success or failure by platform id. A config from
 * bundledPlatforms can be passed to initPlatforms; the manager keeps no other state.
 */
package core;

import android.app.Application;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;

/**
 * Starts every ad platform of the platform config.
 */
public final class PlatformManager {
    private static final PlatformManager INSTANCE = new PlatformManager();

    public static PlatformManager getInstance() {
        return INSTANCE;
    }

    /** Adapter platforms of the ad networks the app ships, by class name, as OptAdSdk.activeMax loads one. */
    private static final String[] BUNDLED_PLATFORMS = {
            "com.jalvator.ads.adapter.admob.AdMobAdPlatform",
            "com.jalvator.ads.adapter.bigo.BigoPlatform",
            "com.jalvator.ads.adapter.mintegral.MintegralAdPlatform",
            "com.jalvator.ads.adapter.pangle.PangleAdPlatform",
            "com.jalvator.ads.adapter.iron.IronAdPlatform",
    };

    /** A platform config of the bundled adapter platforms that are present. */
    public OptAdPlatformConfig bundledPlatforms() {
        OptAdPlatformConfig config = new OptAdPlatformConfig();
        for (String name : BUNDLED_PLATFORMS) {
            try {
                // Class.forName plus newInstance needs a public no-argument constructor. An
                // adapter that is not in the build fails here and is skipped, and the other
                // platforms are still added.
                Object platform = Class.forName(name).newInstance();
                // A class that loads but is not an AdPlatform is dropped without a log line.
                if (platform instanceof AdPlatform) {
                    config.addAdPlatform((AdPlatform) platform);
                }
            } catch (Exception | LinkageError e) {
                AdLog.d("framework", "no platform " + name);
            }
        }
        return config;
    }

    public void initPlatforms(Application application, OptAdPlatformConfig platformConfig) {
        // A null config starts no platform.
        if (platformConfig == null) {
            return;
        }
        for (final AdPlatform platform : platformConfig.getAdPlatforms()) {
            platform.init(new callback.PlatformInitListener() {
                @Override
                public void onInitSuccess(int adPlatformId) {
                    AdLog.d("framework", "platform " + adPlatformId + " init success");
                }

                @Override
                public void onInitFailure(int adPlatformId, callback.InitError initError) {
                    AdLog.d("framework", "platform " + adPlatformId + " init fail: " + initError.getMessage());
                }
            });
        }
    }
}
