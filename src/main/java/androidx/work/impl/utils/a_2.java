package androidx.work.impl.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.healthtracker.paysdk.core.model.AckModel;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.b_2;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import tasks.TaskBody;

import payment.Acknowledger;
import payment.PayParam;
import payment.ProductQuery;

import metadata.MetadataHolder;
import metadata.MetadataMap;

import storage.FileStore;
import storage.StoredData;

import billing.pay.GooglePayStateManager;
import billing.pay.PurchaseListenerHub;
import billing.pay.PurchaseManager;

import app.background.jobs.PayCallParam;
import keyvalue.LongPrefs;
import app.lifecycle.tracking.AnalyticsTracker;
import app.payment.PayResultListener;
import prefs.PrefStore;
import ads.callback.AdCallbackHub;
import ads.identifier.AdIdManager;
import analytics2.AppsFlyerTracker;
import analytics2.Tracker;
import data.ChartDataProvider;
import com.google.firebase.messaging.n_2;
import yh.h;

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

import parser.ParseResult;
import parser.ParsedData;
import parser.StreamParser;

public final class a_2 implements Callable {

    public final int n;
    public final Object u;

    public a_2(Object source, int id) {
        this.n = id;
        this.u = source;
    }

    /**
     * Always selects the default branch (n = 13); the string is not kept.
     */
    public a_2(Context context, String str) {
        this.n = 13;
        this.u = context;
    }

    // Reads the stored JSON file; a missing file or bad JSON yields null.
    private final Object a() throws IOException {
        FileStore fileStore = (FileStore) this.u;
        StoredData storedData = null;
        // The read holds the store's lock, so it does not interleave with other code locking the
        // same store.
        synchronized (fileStore) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = fileStore.context.openFileInput(fileStore.fileName);
                int available = fileInputStream.available();
                byte[] buffer = new byte[available];
                fileInputStream.read(buffer, 0, available);
                storedData = StoredData.fromJson(new JSONObject(new String(buffer, "UTF-8")));
            } catch (FileNotFoundException | JSONException unused) {
            } finally {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            }
        }
        return storedData;
    }

    @Override
    public final Object call() throws IOException {
        Map map;
        switch (n) {
            case 0:
                return IdGenerator.b((IdGenerator) this.u);
            case 1:
                return VungleInternal.b((h) this.u);
            case 2:
                return UnclosedAdDetector.b((UnclosedAdDetector) this.u);
            case 3:
                return ((TaskBody) this.u).execute();
            case 4:
                PayCallParam payCallParam = (PayCallParam) this.u;
                PurchaseManager purchaseManager = (PurchaseManager) payCallParam.manager;
                purchaseManager.getClass();
                PayParam data = (PayParam) payCallParam.param;
                data.getClass();
                purchaseManager.userAccount = null;
                // TextUtils.isEmpty(null) is true, so userAccount always ends up as the empty
                // string.
                if (TextUtils.isEmpty(null)) {
                    purchaseManager.userAccount = "";
                }
                PurchaseListenerHub purchaseListenerHub = PurchaseListenerHub.instance;
                // Clearing first leaves this call's listener as the only one registered.
                purchaseListenerHub.listeners.clear();
                purchaseListenerHub.listeners.add((PayResultListener) payCallParam.listener);
                // The purchase flow runs later on the main thread; this call returns null at once.
                purchaseManager.mainHandler.post(new b_2(18, purchaseManager, payCallParam));
                return null;
            case 5:
                ProductQuery productQuery = (ProductQuery) this.u;
                GooglePayStateManager player = productQuery.session.stateManager;
                // Reconnection is tried before the connected check; while unconnected, a query is
                // queued at most once, as judged by contains.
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
                n_2 holder = (n_2) this.u;
                ((AtomicReference) holder.d).set(null);
                synchronized (holder) {
                    // Taking the snapshot and clearing the mark happen in one locked step, so two
                    // callers cannot both take the same marked snapshot; the write below runs
                    // outside the lock.
                    if (((AtomicMarkableReference) holder.c_3).isMarked()) {
                        map = ((MetadataMap) ((AtomicMarkableReference) holder.c_3).getReference()).toMap();
                        AtomicMarkableReference reference = (AtomicMarkableReference) holder.c_3;
                        reference.set((MetadataMap) reference.getReference(), false);
                    } else {
                        map = null;
                    }
                }
                if (map != null) {
                    MetadataHolder metadataHolder = (MetadataHolder) holder.e;
                    metadataHolder.store.write(map, metadataHolder.identifier, holder.b);
                }
                return null;
            case 7:
                return a();
            case 8:
                return Acknowledger.acknowledge((AckModel) this.u, 3);
            case 9:
                ((AdCallbackHub) this.u).onPurchaseResult(-1);
                return null;
            case 10:
                String newPkg = PrefStore.getString("key_force_update_pkg");
                if (AnalyticsTracker.debug) {
                    Log.e("AppUpgrade", "APP_STOP: pkg=" + ((String) this.u) + " newPkg=" + newPkg);
                }
                // Stops only when the stored package equals this one; a missing stored value never
                // matches.
                if (((String) this.u).equals(newPkg)) {
                    AnalyticsTracker.forceStop();
                }
                return null;
            case 11:
                return StreamParser.parse((ByteArrayInputStream) this.u, null);
            case 12:
                return new ParseResult((ParsedData) this.u);
            default:
                Context context = (Context) this.u;
                boolean retentionLogged = false;
                try {
                    // A failure reading the flag counts as not yet logged.
                    retentionLogged = ChartDataProvider.getInstance().getBoolean("AF_DAY2_RETENTION", false);
                } catch (Throwable ignored) {
                }
                try {
                    // The concatenated text is never empty, so this reduces to: tracker
                    // initialized and retention not yet logged.
                    if (!TextUtils.isEmpty("day2Retention isInited " + AppsFlyerTracker.initialized) && AppsFlyerTracker.initialized && !retentionLogged) {
                        long installDate = LongPrefs.getLong("AF_install_date", 0L);
                        long currentTimeMillis = System.currentTimeMillis();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTimeMillis);
                        int today = calendar.get(6);
                        calendar.setTimeInMillis(installDate);
                        // Day of year 6 is Calendar.DAY_OF_YEAR: logs only on the day after install.
                        if (today - calendar.get(6) == 1) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("deviceid", AdIdManager.getAppDudId(context));
                            Tracker tracker = Tracker.INSTANCE;
                            hashMap.put("guid", AdIdManager.getGadId(context));
                            AppsFlyerLib.getInstance().logEvent(context, "DAY2_RETENTION", hashMap);
                            TextUtils.isEmpty("DAY2_RETENTION");
                            if (!TextUtils.isEmpty("AF_DAY2_RETENTION")) {
                                try {
                                    // The flag is saved only after the event is sent; if saving
                                    // fails the error is dropped and a later run can send the
                                    // event again.
                                    ChartDataProvider.getInstance().putBoolean("AF_DAY2_RETENTION", true);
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
                // Cleared after the try, so an Exception in the block above still resets it.
                AppsFlyerTracker.workEnqueued.set(false);
                return null;
        }
    }
}
