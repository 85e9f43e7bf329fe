package app.ads;

import android.content.Context;

import com.bumptech.glide.f;

import java.util.UUID;
import java.util.concurrent.Callable;

import ads.identifier.AdIdManager;
import ads.identifier.AdvertisingIdClient;
import ads.identifier.IdPair;

/**
 * Background work that needs a context, picked by kind. Kind 2 looks up the Google advertising id
 * and derives the app's device id from it (a random one when there is no valid advertising id),
 * stores both the way AdIdManager reads them ("gad_id", "key_app_dud") and returns them as an
 * IdPair.
 */
public final class ContextRunnable implements Callable<Object> {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object call() {
        AdvertisingIdClient.fetchAdvertisingId(context);
        String gadId = AdvertisingIdClient.INSTANCE.advertisingId;
        if (f.n(gadId, true)) {
            f.t(context, "gad_id", gadId);
            AdIdManager.cachedGadId = gadId;
        } else {
            gadId = null;
        }
        String appDudId = AdIdManager.normalizeId(gadId != null ? gadId : UUID.randomUUID().toString());
        f.t(context, "key_app_dud", appDudId);
        AdIdManager.cachedAppDudId = appDudId;
        return new IdPair(appDudId, gadId);
    }
}
