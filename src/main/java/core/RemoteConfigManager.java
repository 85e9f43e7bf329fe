package core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Ad placement config of the ad SDK. The bundled asset named by localConfig is the config until a
 * newer one is loaded.
 */
public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    /** Asset name of the bundled config, e.g. "ad_config". */
    public volatile String localConfig;
    /** The config JSON in use, null when none could be read. */
    public volatile String configJson;

    private volatile Context context;

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the bundled config, then runs the callback (if any).
     */
    public void load(Context context, Runnable callback) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        Context ctx = this.context;
        String name = localConfig;
        if (ctx != null && name != null && !name.isEmpty()) {
            try (InputStream in = ctx.getAssets().open(name)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                configJson = out.toString("UTF-8");
            } catch (Exception ignored) {
                // No bundled config: keep what was loaded before.
            }
        }
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Loads again with the context of the first load, e.g. after the channel changed.
     */
    public void reload(Runnable callback) {
        load(null, callback);
    }
}
