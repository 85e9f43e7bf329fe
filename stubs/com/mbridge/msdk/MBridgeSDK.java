// Stand-in for the Mintegral SDK object: configuration map and consent settings; init records the
// app id and starts nothing (no network).
package com.mbridge.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    private volatile boolean initialized;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void setConsentStatus(Context context, int status) {
    }

    public void setUserPrivateInfoType(Context context, String key, int status) {
    }

    public void init(Map<String, String> config, Context context) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
