/*
 * Callback for the AppsFlyer SDK start request that only writes the outcome to the debug log under
 * the tag AppsFlyer. The error line carries the SDK's code and message.
 */
package midanor;

import android.content.Context;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

/**
 * Result of starting the AppsFlyer SDK for this context; only logged.
 */
public final class AppsFlyerStartListener implements AppsFlyerRequestListener {
    public final Context context;

    public AppsFlyerStartListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess() {
        Log.d("AppsFlyer", "start success");
    }

    @Override
    public void onError(int code, String message) {
        Log.d("AppsFlyer", "start error " + code + ": " + message);
    }
}
