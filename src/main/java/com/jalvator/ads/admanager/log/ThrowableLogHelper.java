package com.jalvator.ads.admanager.log;

import android.util.Log;

/** Text of a throwable for ad failure messages. */
public final class ThrowableLogHelper {
    private ThrowableLogHelper() {
    }

    public static String exception(Throwable throwable) {
        return throwable == null ? "" : Log.getStackTraceString(throwable);
    }
}
