/*
 * An OptAdSdkConfig id-result listener that stores the id it is given through AdIdUtil.setAdId,
 * the same call AdIdResultHandler makes with the advertising id.
 */
package core;

import android.content.Context;

import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.jalvator.ads.optUtils.AdIdUtil;

import app.core.AdConfigManager2;

/**
 * Keeps the id given by the app's own id callback (OptAdSdkConfig.getIdCallback).
 */
public final class IdResultHandler implements OptAdSdkConfig.IdResultListener {
    public final AdConfigManager2 manager;
    public final Context context;
    public final int kind;

    public IdResultHandler(AdConfigManager2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onResult(String id) {
        // The id is passed on with no check.
        AdIdUtil.setAdId(id);
    }
}
