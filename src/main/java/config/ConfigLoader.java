package config;

import android.content.Context;

import core.RemoteConfigManager;

/**
 * Runs load requests once the ad SDK's placement config has been read.
 */
public final class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    private volatile boolean loaded;

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, Runnable task) {
        if (loaded) {
            task.run();
            return;
        }
        RemoteConfigManager.getInstance().load(context, task);
        // Set only after the read, so a caller arriving during it reads too instead of running early.
        loaded = true;
    }
}
