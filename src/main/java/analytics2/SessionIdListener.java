/*
 * Callback given to AdIdManager when no gad id was available at AppsFlyer start. When ids arrive,
 * it sets the app dud id as the SDK's customer id and logs the session through appContext, then
 * calls AppsFlyerTracker.onStarted with the other context to begin reporting.
 */
package analytics2;

import android.content.Context;

import ads.identifier.IdCallback;
import ads.identifier.IdPair;

import com.appsflyer.AppsFlyerLib;

public final class SessionIdListener implements IdCallback {
    public final Context context;
    public final Context appContext;

    public SessionIdListener(final Context appContext, final Context context) {
        this.appContext = appContext;
        this.context = context;
    }

    @Override
    public void onIdReady(final IdPair ids) {
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(ids.appDudId, appContext);
        AppsFlyerTracker.onStarted(context);
    }
}
