/*
 * Process-wide singleton that holds shared tracking state (context, url, user id, excluded
 * activities) and routes events. trySendEvent sends a sender through its own trySend. NoOpSender
 * instances, and disabled senders that could not send, go instead to sendData, which builds the
 * payload and submits a p_2 task to EventCache's executor with a result code. trackActivity passes
 * lifecycle changes to an ActivityStateTask on TrackerBackground.
 */
package analytics2;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArraySet;

import com.google.android.exoplayer2.drm.p_2;

import java.util.TimeZone;

import ads.callback.AdCallbackHub;
import app.healthtracker.deferred.ActionInvoker;
import app.event.RegisterEvent;
import background.TrackerBackground;
import cache.EventCache;
import storage.StoragePrefs;
import track.ActivityStateTask;

public final class Tracker {
    public static final Tracker INSTANCE = new Tracker();
    public Context context;
    public int state;
    public AdCallbackHub listener;
    public String appKey;
    public String deviceToken;
    public String installSource;
    public String referrer;
    public String userId;
    public String url;
    /**
     * A custom GMT offset id, so this is a fixed five hours behind GMT with no daylight saving.
     */
    public TimeZone timeZone = TimeZone.getTimeZone("GMT-5");
    public static boolean disabled = false;
    /**
     * Class names as returned by getClass().getName(); ActivityTracker skips session reports for
     * these.
     */
    public ArraySet excludedActivities = new ArraySet();

    /**
     * result is a code passed on to the cached task: 5 for NoOpSender, or the sender's retry limit
     * for a disabled sender.
     */
    public final void sendData(DataSender sender, int result) {
        final com.google.gson.JsonArray data = sender.buildPayload(context);
        if (listener != null) {
            try {

                // Same hook as in DataSender.send, so a RegisterEvent triggers the action
                // whichever path it takes.
                if (sender instanceof RegisterEvent) {
                    ((ActionInvoker) listener.target).invoke();
                }

            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        // A null payload is dropped without being cached.
        if (data != null) {
            if (com.bumptech.glide.c.b) {
                final String string = data.toString();
            }
            final EventCache manager = EventCache.instance;
            final Context context = this.context;
            p_2 task = new p_2(manager, context, data, result, sender, 4);
            manager.executor.submit(task);
        }
    }

    public final String getUserId() {
        // Loaded once; a failed read caches the empty string and returns it from then on.
        if (userId == null) {
            String userId = "";
            try {
                userId = StoragePrefs.getString("userId");
            } catch (Throwable e) {

            }
            this.userId = userId;
        }
        return userId;
    }

    public final void trySendEvent(DataSender event) {
        if (event != null) {
            if (event instanceof NoOpSender) {
                sendData((NoOpSender) event, 5);
            } else if (!event.trySend(context)) {
                if (event.disabled) {
                    sendData(event, event.getRetryLimit());
                }
            }
        }
    }

    public final void trackActivity(Activity activity, int result) {
        // Skips when disabled. A failed name lookup leaves name null, and the state update runs
        // through TrackerBackground.
        if (disabled) {
            return;
        }
        String name = null;
        try {
            name = activity.getClass().getName();
        } catch (final Throwable e) {

        }
        final Context ctx = com.bumptech.glide.e.f(activity);
        TrackerBackground.execute(new ActivityStateTask(this, name, ctx, result));
    }
}
