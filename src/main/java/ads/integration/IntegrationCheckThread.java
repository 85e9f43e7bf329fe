package ads.integration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.y_2;

/**
 * Background thread that checks the app's manifest metadata for the com.google.android.gms.version
 * key. If the key is absent, or the lookup throws, it logs that Google Play Services is missing.
 * Otherwise it goes on to the y_2 calls, and any exception they raise is caught and logged with
 * the same message.
 */
public final class IntegrationCheckThread extends Thread {
    public final Context appContext;

    public IntegrationCheckThread(Context context) {
        this.appContext = context;
    }

    @Override
    public final void run() {
        Context context = this.appContext;
        try {
            String packageName = context.getPackageName();
            // A missing package or null metaData makes this line, or the key check after it,
            // throw; the exception is caught below.
            Bundle metaData = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            if (!metaData.containsKey("com.google.android.gms.version")) {
                Log.e("IntegrationHelper", "Google Play Services - MISSING");
                return;
            }
            y_2.a();
            TextUtils.isEmpty(y_2.a(context));
        }catch (Exception e){
            Log.e("IntegrationHelper", "Google Play Services - MISSING");

        }
    }
}
