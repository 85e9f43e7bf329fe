/*
 * Wraps the "opt_ad_sdk" SharedPreferences file in a lazily created singleton. init must run once
 * with a non-null Context before getInstance, which otherwise throws; after that, getLong and
 * putLong read and write longs.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage of the ad SDK, kept in its own SharedPreferences file.
 */
public final class KeyValueStore {
    private static volatile KeyValueStore instance;

    private final SharedPreferences prefs;

    private KeyValueStore(Context context) {
        // The application context keeps the singleton from holding on to an Activity.
        prefs = context.getApplicationContext().getSharedPreferences("opt_ad_sdk", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built store, and only the locked check creates one. A null context and later init calls
        // change nothing.
        if (instance == null && context != null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    instance = new KeyValueStore(context);
                }
            }
        }
    }

    /**
     * Throws IllegalStateException before init.
     */
    public static KeyValueStore getInstance() {
        KeyValueStore store = instance;
        if (store == null) {
            throw new IllegalStateException("KeyValueStore.init must be called first");
        }
        return store;
    }

    public long getLong(long defaultValue, String key) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(long value, String key) {
        // apply writes to disk asynchronously and reports no failure.
        prefs.edit().putLong(key, value).apply();
    }
}
