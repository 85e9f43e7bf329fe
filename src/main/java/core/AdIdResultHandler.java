/*
 * An AdIdUtil callback that passes the advertising id it receives straight to AdIdUtil.setAdId.
 */
package core;

import android.content.Context;

import com.jalvator.ads.optUtils.AdIdUtil;

import app.core.AdConfigManager2;

/**
 * Keeps the advertising id that AdIdUtil found.
 */
public final class AdIdResultHandler implements AdIdUtil.AdIdCallback {
    public final AdConfigManager2 manager;
    public final Context context;

    public AdIdResultHandler(AdConfigManager2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdId(String adId) {
        // The id is stored as received, with no check on it first.
        AdIdUtil.setAdId(adId);
    }
}
