/*
 * Base for a batch of events that builds a JSON array, posts it through ApiSender and retries on
 * failure. send builds the payload once and keeps it in the payload field, so retries resend the
 * same array; it then checks the network and hands an EventCallback to ApiSender. Failures go to
 * handleResult, which calls reset and, for an enabled sender with a payload, scheduleRetry.
 * scheduleRetry asks nextDelay for a wait and queues SendRetryTask, which calls trySend again.
 */
package analytics2;

import android.content.Context;
import android.content.res.Configuration;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

import ads.callback.AdCallbackHub;
import app.event.RegisterEvent;
import app.event2.EventCallback;
import app.healthtracker.deferred.ActionInvoker;
import app.log.AdPreferenceCodec;
import appapi.ApiSender;
import background.TrackerBackground;
import storage.StoragePrefs;
import tasks.Task2;

/**
 * Event data sent to the server, retried with growing delays on failure.
 */
public abstract class DataSender {

    /**
     * Fixed waits in milliseconds for retry indexes 0 to 4.
     */
    public static final int[] retryDelays = new int[] { 1000, 2000, 5000, 15000,
            30000 };

    /**
     * Bounds for random waits after the fixed ones; each pair of neighbouring values forms one
     * range.
     */
    public static final int[] backoffDelays = new int[] { 60000, 300000,
            900000, 1800000 };

    /**
     * Equals 3, the number of ranges that the four bounds form.
     */
    public static final int maxBackoffIndex = backoffDelays.length - 1;
    /**
     * Null until send builds it; kept afterwards so a retry reuses the same events.
     */
    public JsonArray payload;
    /**
     * -1 makes send take the version from e.o instead.
     */
    public int versionCode = -1;
    public int retryCount = 0;
    public boolean disabled = false;

    public static void addNetworkParams(Context context, JsonObject params) {
        int mMobileCountryCode = 0, mMobileNetworkCode = 0;
        try {
            final Configuration mConfig = context.getResources()
                    .getConfiguration();
            mMobileCountryCode = mConfig.mcc;
            mMobileNetworkCode = mConfig.mnc;
            // Configuration uses 0xffff (MNC_ZERO) for a real network code of zero, since 0 means
            // undefined; both are sent as 0. If reading the configuration throws, both codes stay
            // 0.
            if (mMobileNetworkCode == 0xffff)
                mMobileNetworkCode = 0;
        } catch (final Throwable ex) {
        }
        params.addProperty("mcc", mMobileCountryCode);
        params.addProperty("mnc", mMobileNetworkCode);
        params.addProperty("nonce_id", com.facebook.appevents.j.i());
    }

    public abstract JsonArray buildPayload(Context context);

    public abstract void reset(final Context context);

    public boolean isEnabled() {
        return !disabled;
    }

    public int getRetryLimit() {
        return 5;
    }

    public abstract boolean canSend(Context context);

    public String getUrl(Context context) {
        final Tracker tk = Tracker.INSTANCE;
        // Loaded once into the shared Tracker and reused by every sender; a failed read caches the
        // empty string, which is not loaded again.
        if (tk.url == null) {
            String sURL = "";
            try {
                sURL = StoragePrefs.getString("url");
            } catch (final Throwable e) {
            }
            tk.url = sURL;
        }
        return tk.url;
    }

    public void handleResult(final Context context, final String res,
            final boolean networkError) {
        // reset runs on every result, before the retry decision.
        reset(context);
        if (isEnabled()) {
            // DataNull means buildPayload returned nothing, so there is nothing to resend.
            if (payload != null && !"DataNull".equals(res)) {
                scheduleRetry(context, networkError);
            }
        }
    }

    public void scheduleSend(Context context, boolean success) {
        if (success) {
            sendImmediately(context);
        } else {
            reset(context);
        }
    }

    public abstract void sendImmediately(Context context);

    public final boolean trySend(Context context) {
        try {
            if (canSend(context)) {
                send(context);
                return true;
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public void scheduleRetry(final Context context, boolean networkError) {
        // Only non-network failures are retried; a network error leaves retryCount unchanged.
        if (!networkError) {
            final int limit = nextDelay(retryCount);
            // retryCount still grows when the delay is -1, so every later call also gets -1.
            retryCount++;
            if (limit > -1) {
                Task2.delay(limit).continueWith(new SendRetryTask(this, context), Task2.BACKGROUND_EXECUTOR);
            }
        }
    }

    public int nextDelay(final int retryIndex) {
        // Indexes 0 to 4 read retryDelays; 5 to 7 pick at random within a backoff range, e.g. 6
        // gives 300000 plus 0 to 599999; 8 and above give -1, ending retries after eight attempts.
        // Negative indexes act as 0.
        int index = retryIndex;
        if (index < 0)
            index = 0;
        if (index < retryDelays.length) {
            return retryDelays[index];
        }
        index = index - retryDelays.length;
        if (index < maxBackoffIndex) {
            int min = backoffDelays[index];
            int max = backoffDelays[index + 1];
            return min + TrackerBackground.random.nextInt(max - min);
        }
        return -1;
    }

    public final void send(final Context context) {
        try {
            JsonArray payload = this.payload;
            if (payload == null) {
                final Tracker tk = Tracker.INSTANCE;
                payload = buildPayload(context);
                final AdCallbackHub listener = tk.listener;
                if (listener != null) {
                    try {
                        if (this instanceof RegisterEvent) {
                            ((ActionInvoker) listener.target).invoke();
                        }
                    } catch (final Throwable ex) {
                        ex.printStackTrace();
                    }
                }
                this.payload = payload;
            }
            // A null payload is reported as DataNull, so handleResult schedules no retry.
            final boolean parsed = payload != null;
            if (!parsed) {
                handleResult(context, "DataNull",
                        !AdPreferenceCodec.Companion.isNetworkAvailable(context));
                return;
            }
            // A null context skips the network check and goes on to send.
            if (context != null && !AdPreferenceCodec.Companion.isNetworkAvailable(context)) {
                handleResult(context, "NetWorkError", true);
                return;
            }
            // The event count is passed to the callback together with this sender.
            final int count = payload.size();
            String api = getUrl(context);
            int version = versionCode;
            if (version == -1) {
                final Random random = TrackerBackground.random;
                version = com.bumptech.glide.e.o(context);
            }

            ApiSender.send(context, payload, api, version,
                    new EventCallback(this, context, count));
        } catch (final Throwable ex) {
            ex.printStackTrace();
            // Any throwable, including one from buildPayload, is reported with its message as a
            // non-network failure, so it is retried if a payload was cached.
            handleResult(context, ex.getMessage(), false);
        }
    }
}
