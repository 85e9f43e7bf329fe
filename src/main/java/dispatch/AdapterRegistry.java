package dispatch;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.AdConfigManager2;

/**
 * One show adapter per platform id, made from the platform's getShowAdapterClass on first use.
 */
public final class AdapterRegistry {
    private static final Map<Integer, BaseActualAdAdapter> adapters = new ConcurrentHashMap<>();

    private AdapterRegistry() {
    }

    /**
     * Null when no registered platform has this id or its adapter cannot be made.
     */
    public static BaseActualAdAdapter getAdapter(int platformId) {
        BaseActualAdAdapter adapter = adapters.get(platformId);
        if (adapter != null) {
            return adapter;
        }
        OptAdPlatformConfig config = AdConfigManager2.getInstance().platformConfig;
        if (config == null) {
            return null;
        }
        for (AdPlatform platform : config.getAdPlatforms()) {
            if (platform.getAdPlatformId() == platformId) {
                try {
                    adapter = (BaseActualAdAdapter) platform.getShowAdapterClass().newInstance();
                    adapters.put(platformId, adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return adapter;
            }
        }
        return null;
    }
}
