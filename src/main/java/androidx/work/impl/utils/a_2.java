/*
 * Callable that runs one of several unrelated background tasks chosen by n, using the single
 * stored object u as its input. The kinds cover alarm id generation, running a task body, starting
 * a purchase, querying product details, acknowledging a purchase, signalling a skipped video, a
 * forced-stop check and a one-time day-two retention event. Kinds 1, 2, 6, 7, 11 and 12 return
 * null. Every kind casts u to the type it needs, so the creator must pair each kind with a
 * matching object. Only kinds 0, 3 and 8 return a callee's result; all others return null.
 */
package androidx.work.impl.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.healthtracker.paysdk.core.model.AckModel;
import com.vungle.ads.internal.b_2;

import tasks.TaskBody;

import payment.Acknowledger;
import payment.PayParam;
import payment.ProductRequest;



import billing.pay.GooglePayStateManager;
import billing.pay.PurchaseListenerHub;
import billing.pay.PurchaseManager;

import app.background.jobs.PayCallParam;
import app.lifecycle.tracking.AnalyticsTracker;
import prefs.PrefStore;
import ads.callback.AdCallbackHub;
import ads.identifier.AdIdManager;
import analytics2.AppsFlyerTracker;
import analytics2.Tracker;
import storage.StoragePrefs;
import app.codec.Closeables;
import payment.PayCallback;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;


public final class a_2 implements Callable {

    public final int n;
    public final Object u;

    public a_2(Object source, int id) {
        this.n = id;
        this.u = source;
    }

    /**
     * The string argument is ignored; this constructor always selects kind 13, which falls to the
     * default retention branch with the context stored as u.
     */
    public a_2(Context context, String str) {
        this.n = 13;
        this.u = context;
    }

    @Override
    public final Object call() throws IOException {
        Map map;
        switch (n) {
            case 0:
                // Returns the generator's next alarm id, boxed as the call result.
                return ((IdGenerator) this.u).nextAlarmManagerId();
            case 1:
            case 2:
                // Kinds 1, 2, 6, 7, 11 and 12 were library tasks merged into this class (the Vungle
                // SDK's, the crash reporter's key store, a settings file read, a stream parse). Those
                // libraries run their own; the app posts none of these kinds.
                return null;
            case 3:
                return ((TaskBody) this.u).execute();
            case 4:
                PayCallParam payCallParam = (PayCallParam) this.u;
                PurchaseManager purchaseManager = (PurchaseManager) payCallParam.manager;
                purchaseManager.getClass();
                PayParam data = (PayParam) payCallParam.param;
                data.getClass();
                purchaseManager.userAccount = null;
                if (TextUtils.isEmpty(null)) {
                    purchaseManager.userAccount = "";
                }
                PurchaseListenerHub purchaseListenerHub = PurchaseListenerHub.instance;
                // Clearing before adding leaves this request's callback as the hub's only
                // listener.
                purchaseListenerHub.listeners.clear();
                purchaseListenerHub.listeners.add((PayCallback) payCallParam.listener);
                // The rest of the purchase is posted to the manager's mainHandler, so call returns
                // before that work runs.
                purchaseManager.mainHandler.post(new b_2(18, purchaseManager, payCallParam));
                return null;
            case 5:
                ProductRequest productQuery = (ProductRequest) this.u;
                GooglePayStateManager player = productQuery.session.resultHandler;
                // retryConnection is called first. If the player is still not connected, the
                // request is queued, and the contains check stops repeated calls from adding it
                // twice.
                player.retryConnection();
                if (player.connected) {
                    player.queryProductDetails(productQuery);
                } else {
                    ArrayList list = player.queuedActions;
                    if (!list.contains(productQuery)) {
                        list.add(productQuery);
                    }
                }
                return null;
            case 6:
            case 7:
                return null;
            case 8:
                return Acknowledger.acknowledge((AckModel) this.u, 3);
            case 9:
                ((AdCallbackHub) this.u).onVideoSkip(-1);
                return null;
            case 10:
                String newPkg = PrefStore.getString("key_force_update_pkg");
                if (AnalyticsTracker.debug) {
                    Log.e("AppUpgrade", "APP_STOP: pkg=" + ((String) this.u) + " newPkg=" + newPkg);
                }
                // u is the package to check. The app is force-stopped only when u equals the
                // stored force-update package; a missing stored value never matches, because
                // equals(null) is false.
                if (((String) this.u).equals(newPkg)) {
                    AnalyticsTracker.forceStop();
                }
                return null;
            case 11:
            case 12:
                return null;
            default:
                Context context = (Context) this.u;
                boolean retentionLogged = false;
                try {
                    // A failed preference read counts as not yet logged.
                    retentionLogged = StoragePrefs.getInstance().getBoolean("AF_DAY2_RETENTION", false);
                } catch (Throwable ignored) {
                }
                try {
                    if (!TextUtils.isEmpty("day2Retention isInited " + AppsFlyerTracker.initialized) && AppsFlyerTracker.initialized && !retentionLogged) {
                        // With no stored install date the default 0 is used, and the day after
                        // that never matches today, so nothing is logged.
                        long installDate = Closeables.getLong("AF_install_date", 0L);
                        long currentTimeMillis = System.currentTimeMillis();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTimeMillis);
                        int today = calendar.get(6);
                        int thisYear = calendar.get(1);
                        calendar.setTimeInMillis(installDate);
                        // Adding one day to the install date before comparing handles year ends:
                        // an install on day 365 of a non-leap year advances to day 1 of the next
                        // year, which matches when today is day 1 of that year.
                        calendar.add(6, 1);
                        // Day of year 6 is Calendar.DAY_OF_YEAR and 1 is Calendar.YEAR: logs only on the day after install.
                        if (today == calendar.get(6) && thisYear == calendar.get(1)) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("deviceid", AdIdManager.getAppDudId(context));
                            Tracker tracker = Tracker.INSTANCE;
                            hashMap.put("guid", AdIdManager.getGadId(context));
                            AppsFlyerLib.getInstance().logEvent(context, "DAY2_RETENTION", hashMap);
                            TextUtils.isEmpty("DAY2_RETENTION");
                            if (!TextUtils.isEmpty("AF_DAY2_RETENTION")) {
                                try {
                                    // Storing the flag keeps the event from firing again, because
                                    // later runs read it as true and skip. A failed write is
                                    // ignored, so in that case the event can repeat.
                                    StoragePrefs.getInstance().putBoolean("AF_DAY2_RETENTION", true);
                                } catch (Throwable unused) {
                                }
                            }
                            AppsFlyerTracker.disabled = true;
                            if (!TextUtils.isEmpty("AppsFlyerLib trackEvent DAY2_RETENTION")) {
                                Log.e("AppsFlyerHelper", "AppsFlyerLib trackEvent DAY2_RETENTION");
                            }
                        }
                    }
                } catch (Exception e) {
                    TextUtils.isEmpty("day2Retention Exception " + e.getMessage());
                }
                // The enqueued flag is reset whether the event was logged, skipped or ended in a
                // caught Exception.
                AppsFlyerTracker.workEnqueued.set(false);
                return null;
        }
    }
}
