/*
 * Starts the AppsFlyer SDK once and, after it has a customer user id, logs a one-time SIGN_UP
 * event and enqueues one background job. init picks the id: with a non-empty gad id it sets that
 * id and calls onStarted at once; otherwise it tells the SDK to wait and lets SessionIdListener
 * call onStarted when AdIdManager delivers ids. onStarted marks the class initialized and calls
 * reportEvents, which ReportTask also calls later. The static flags are shared by all these entry
 * points.
 */
package analytics2;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;

import ads.identifier.AdIdManager;
import midanor.AppsFlyerStartListener;
import app.ads.bridge.DelegatingListener;
import attribution.ConversionCallback;
import storage.StoragePrefs;
import tasks.Task2;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

//tracking events for appsFlyer
public abstract class AppsFlyerTracker {
    /**
     * Claimed with compareAndSet, so at most one job is enqueued; it is cleared again only when
     * Task2.call reports an error, letting a later call retry.
     */
    public static final AtomicBoolean workEnqueued = new AtomicBoolean(false);
    /**
     * Becomes true once SIGN_UP is logged or a stored AF_SIGN_UP value is found, so the event goes
     * out at most once while that value persists.
     */
    public static final AtomicBoolean signUpSent = new AtomicBoolean(false);

    public static volatile DelegatingListener reporter;

    /**
     * Keeps a second caller out of the sign-up block while the event is being logged.
     */
    public static volatile boolean signingUp = false;
    public static volatile boolean disabled;
    public static volatile boolean initialized;
    public static volatile boolean started;

    /**
     * Does nothing until onStarted has set initialized and an appDudId exists; a later call retries.
     */
    public static void reportEvents(final Context context, final String userId) {
        TextUtils.isEmpty("AFReport: " + "isInited = " + initialized);
        if (Tracker.disabled || !initialized || context == null) {
            return;
        }
        final String appDudId = AdIdManager.getAppDudId(context);
        if (TextUtils.isEmpty(appDudId)) {
            // wait
            return;
        }
        TextUtils.isEmpty("AFReport Prepared");
        final String key = "SIGN_UP";
        TextUtils.isEmpty(key);
        if (!signingUp) {
            if (!signUpSent.get()) {
                // a stored sign-up date means the event was already reported
                int uploaded = 0;
                try {
                    // The default 0 means nothing is stored; any non-zero value counts as already
                    // sent.
                    uploaded = StoragePrefs.getInstance().getInt(0, "AF_SIGN_UP");
                } catch (Throwable ignore) {
                }
                if (uploaded != 0) {
                    signUpSent.set(true);
                }
            }
            if (!signUpSent.get()) {
                signingUp = true;
                final Context context1 = com.bumptech.glide.e.f(context);
                try {
                    Map<String, Object> map = new HashMap<>();
                    String avd = AdIdManager.getAppDudId(context1);
                    map.put("deviceid", avd);
                    final Tracker tracker = Tracker.INSTANCE;
                    String guid = AdIdManager.getGadId(context1);
                    map.put("guid", guid);
                    final int version = com.bumptech.glide.e.o(context1);
                    map.put("version", version);
                    AppsFlyerLib.getInstance().logEvent(context1, key, map);
                    long now = System.currentTimeMillis();
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(now);
                    // Stores the day as a yyyymmdd integer; Calendar.MONTH is zero-based, so month
                    // index 2 and day 5 give year*10000 + 300 + 5. The value is never 0, which
                    // keeps the check above valid.
                    int today = cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DATE);
                    if (!TextUtils.isEmpty("AF_SIGN_UP")) {
                        try {
                            StoragePrefs.getInstance().putInt(today, "AF_SIGN_UP");
                        } catch (Throwable ignore) {
                        }
                    }
                    // Marked as sent even if the preference write failed, so this process does not
                    // log the event twice.
                    signUpSent.set(true);
                    TextUtils.isEmpty("reported: SIGN_UP");
                } catch (Throwable ex) {
                    try {
                        ex.printStackTrace();
                    } finally {
                        signingUp = false;
                    }
                }
                signingUp = false;
            }
        }

        // Runs whether or not sign-up happened in this call; this disabled flag belongs to this
        // class and is separate from Tracker.disabled checked above.
        if (!disabled && workEnqueued.compareAndSet(false, true)) {
            if (Task2.call(new androidx.work.impl.utils.a_2(context, userId), Task2.BACKGROUND_EXECUTOR).getError() != null) {
                workEnqueued.set(false);
            }
        }
    }

    public static void init(final Context appContext) {
        // started blocks a second init while the SDK waits for ids, before onStarted has set
        // initialized.
        if (initialized || Tracker.disabled || started) {
            return;
        }
        ConversionCallback options = new ConversionCallback();
        options.context = appContext;
        if (appContext != null) {
            final Context context = com.bumptech.glide.e.f(appContext);

            AppsFlyerLib.getInstance().setDebugLog(true);
            AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", options, appContext);
            //callback listener
            final AppsFlyerStartListener listener = new AppsFlyerStartListener(context);
            // With an id already present the SDK starts with it and reporting begins now;
            // otherwise the SDK holds its session until SessionIdListener sets the id.
            final String gadId = AdIdManager.getGadId(context);
            if (!TextUtils.isEmpty(gadId)) {
                AppsFlyerLib.getInstance().waitForCustomerUserId(false);
                AppsFlyerLib.getInstance().setCustomerUserId(gadId);
                AppsFlyerLib.getInstance().start(context, "YOUR_APPSFLYER_DEV_KEY", listener);
                onStarted(context);
            } else {
                AppsFlyerLib.getInstance().waitForCustomerUserId(true);
                AppsFlyerLib.getInstance().start(context, "YOUR_APPSFLYER_DEV_KEY", listener);
                AdIdManager.init(context, new SessionIdListener(appContext, context));
            }
            // Set only when a context was given, so a null context leaves init callable again.
            started = true;
        }
    }

    public static void onStarted(final Context context) {
        // Once this is set, reportEvents no longer returns early on the initialized check.
        if (!initialized) {
            initialized = true;
        }
        if (context != null) {
            reportEvents(context, Tracker.INSTANCE.getUserId());
        }
    }
}
