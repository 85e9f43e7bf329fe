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

    public void initPlatforms(Application application, OptAdPlatformConfig platformConfig) {
        if (platformConfig == null) {
            return;
        }
        for (final AdPlatform platform : platformConfig.getAdPlatforms()) {
            platform.init(new callback.ConfirmClickListener() {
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
