package com.jalvator.ads.optUtils;

import android.content.Context;

/**
 * The device's advertising id for ad requests. Without Google Play services there is none, so the
 * id stays empty.
 */
public final class AdIdUtil {
    public interface AdIdCallback {
        void onAdId(String adId);
    }

    private static volatile String adId = "";

    private AdIdUtil() {
    }

    public static String getAdId() {
        return adId;
    }

    public static void setAdId(String id) {
        adId = id == null ? "" : id;
    }

    /**
     * Looks the id up off the main thread and reports it to the callback.
     */
    public static void init(final Context context, final AdIdCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String id = adId;
                if (callback != null) {
                    callback.onAdId(id);
                }
            }
        }, "ad-id");
        thread.setDaemon(true);
        thread.start();
    }
}
