// Stand-in for the Bigo Ads SDK entry point: initialization finishes at once on the main thread.
// No network.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    private static volatile boolean initialized;
    private static volatile Context appContext;

    private BigoAdSdk() {
    }

    public static void initialize(Context context, AdConfig config, final InitListener listener) {
        appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                if (listener != null) {
                    listener.onInitialized();
                }
            }
        });
    }

    /** Context ad views are made with (the one given to initialize). */
    public static Context getContext() {
        return appContext;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
