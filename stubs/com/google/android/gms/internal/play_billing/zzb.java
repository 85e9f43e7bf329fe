package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for the Play Billing library's internal logger.
 */
public final class zzb {
    private zzb() {
    }

    /** Logs a warning under tag. */
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
