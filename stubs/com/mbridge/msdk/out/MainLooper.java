// Stand-in helper for the Mintegral SDK stand-ins: SDK callbacks arrive on the main thread.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;

final class MainLooper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainLooper() {
    }

    static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
