/*
 * Sends a one-time registration bundle of three events: "register", "install" with the package's
 * first install time, and "interact_launch". canSend allows a send only while no registration time
 * is stored and no other send is under way, using the static registering flag as the guard.
 * sendImmediately stores the registration time so later checks refuse, and reset clears the flag
 * so a failed attempt can try again.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;

import app.codec.Closeables;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ads.identifier.AdIdManager;
import analytics2.DataSender;
import analytics2.TimeUtils;

public final class RegisterEvent extends ReportEvent {

    /**
     * Shared across instances; true from a passing canSend until reset or sendImmediately clears
     * it.
     */
    public static volatile boolean registering = false;

    @Override
    public final void reset(Context context) {
        registering = false;
    }

    @Override
    public final JsonArray buildPayload(Context context) {
        final JsonArray payload = new JsonArray();

        try {
            // 激活事件
            final JsonObject o = new JsonObject();

            o.addProperty("event", "register");
            o.addProperty("register_type", -1);
            o.addProperty("timestamp", TimeUtils.now());
            DataSender.addNetworkParams(context, o);

            payload.add(o);
            // 安装事件
            payload.add(buildInstallEvent(context));

            final JsonObject interactLaunchEvent = new JsonObject();

            interactLaunchEvent.addProperty("event", "interact_launch");
            interactLaunchEvent.addProperty("timestamp", TimeUtils.now());
            addNetworkParams(context, interactLaunchEvent);

            payload.add(interactLaunchEvent);
        } catch (Throwable e) {
        }

        return payload;
    }


    @Override
    public final boolean canSend(Context context) {
        final String adId = AdIdManager.getAppDudId(context);
        if (TextUtils.isEmpty(adId)) {
            return false;
        }

        long time = Closeables.getLong("SA_REGISTER_TIME", 0L);
        // 0 means no registration time has been stored yet.
        if (time == 0L) {
            if (!registering) {
                registering = true;
                return true;
            }
        }

        return false;
    }

    @Override
    public final void sendImmediately(Context context) {
        registering = false;
        // From now on the stored time is non-zero, so canSend refuses.
        Closeables.putLong("SA_REGISTER_TIME", System.currentTimeMillis());

    }

    public static JsonObject buildInstallEvent(Context context) {
        final JsonObject o = new JsonObject();
        long install = 0;
        try {
            // If the package lookup fails, install_timestamp is sent as 0.
            install = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Throwable e) {
            // DO NOTHING
        }

        o.addProperty("event", "install");
        o.addProperty("install_timestamp", install);
        o.addProperty("timestamp", TimeUtils.now());
        DataSender.addNetworkParams(context, o);

        return o;
    }

}
