package attribution;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import app.sleep.ActionCallbackDispatcher;

/**
 * AppsFlyer install conversion data. A successful result is handed to the app's conversion
 * handling (campaign, and install referrer for organic installs); failures are only dropped.
 */
public final class ConversionCallback implements AppsFlyerConversionListener {
    public Context context;

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        new ActionCallbackDispatcher(context, 9).invoke(data);
    }

    @Override
    public void onConversionDataFail(String error) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
    }

    @Override
    public void onAttributionFailure(String error) {
    }
}
