/*
 * Writes the ad layer's lines to Android logcat behind one static level that starts at none, so
 * nothing is written until setLoggingLevel raises it.
 */
package com.jalvator.ads.admanager.log;

import android.util.Log;

/** Log of the ad layer; quiet unless the SDK config enables logging. */
public final class AdLog {
    public enum LOG_LEVEL {
        verbose, debug, error, none
    }

    private static LOG_LEVEL level = LOG_LEVEL.none;

    private AdLog() {
    }

    public static void setLoggingLevel(LOG_LEVEL logLevel) {
        level = logLevel;
    }

    /**
     * Debug lines pass only at verbose or debug, while error lines pass at every level but none,
     * so the error level keeps e and drops d.
     */
    public static void d(String tag, String message) {
        if (level == LOG_LEVEL.verbose || level == LOG_LEVEL.debug) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (level != LOG_LEVEL.none) {
            Log.e(tag, message);
        }
    }
}
