package com.jalvator.ads.optUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The last eCPM seen per AdMob unit, keyed "adUnitId_platformId"; 0 for a key with none.
 */
public final class AdmobEcpmUtil {
    private static final AdmobEcpmUtil INSTANCE = new AdmobEcpmUtil();

    private final Map<String, Double> ecpms = new HashMap<>();

    private AdmobEcpmUtil() {
    }

    public static AdmobEcpmUtil getInstance() {
        return INSTANCE;
    }

    public synchronized double getEcpm(String key) {
        Double ecpm = ecpms.get(key);
        return ecpm == null ? 0.0 : ecpm;
    }

    public synchronized void setEcpm(String key, double ecpm) {
        ecpms.put(key, ecpm);
    }
}
