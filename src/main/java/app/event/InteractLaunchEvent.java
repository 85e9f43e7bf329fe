/*
 * Reports an "interact_launch" event per user, keyed by the user id: on a new day, or four hours
 * after the last report on the same day, and on a new day it also appends a launch event's
 * payload. canSend checks the device id, claims the key in the shared inReporting set and reads
 * the stored last report time. sendImmediately releases the key and stores the current time for
 * this key, and for the launch key too if a launch event was built. reset releases the key and,
 * unless already marked reported, queues the payload elements back into the event cache.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.codec.Closeables;
import app.exception.StringUtils;
import ads.identifier.AdIdManager;
import cache.EventCache;
import com.facebook.internal.i0;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import analytics2.TimeUtils;
import analytics2.Tracker;
import util.LaunchReportHelper;

public final class InteractLaunchEvent extends ReportEvent {
    // 设备Id为空时置为true
    public static volatile boolean deviceMissing;

    /**
     * reset sets this on its first pass, so a later reset does not queue the same payload again.
     */
    public boolean reported;
    /**
     * Set by canSend when the stored report time is on another day; it makes buildPayload append
     * the launch event's payload.
     */
    public boolean dayChanged;
    public LaunchEvent launchEvent;
    /**
     * "SA_INTERACT_TIME_" plus the user id, stored by canSend only after the in-reporting check
     * passes; it is both the preference key for the last report time and the entry in inReporting.
     */
    public String reportKey;

    public static InteractLaunchEvent create() {
        // Returns null when the tracker is disabled, so callers must check for null.
        return Tracker.disabled ? null : new InteractLaunchEvent();
    }

    @Override
    public final void reset(Context context) {
        final String rk = reportKey;
        if (!TextUtils.isEmpty(rk)) {
            // Releases the claim taken in canSend so another instance can report.
            inReporting.remove(rk);
        }
        // 上报失败，重新添加到缓存
        if (!reported) {
            reported = true;
            TextUtils.isEmpty("report fail，addCache mBody" + payload);
            // Each non-null element of the inherited payload is handed to the cache's executor as
            // its own task.
            for (JsonElement v : payload) {
                final EventCache cache = EventCache.INSTANCE;
                if (v != null) {
                    cache.executor.submit(new i0(8, cache, v));
                }
            }
        }
    }

    @Override
    public final JsonArray buildPayload(Context context) {
        JsonArray payload = new JsonArray();
        try {
            final JsonObject eventJson = new JsonObject();

            eventJson.addProperty("event", "interact_launch");
            eventJson.addProperty("timestamp", TimeUtils.now());
            addNetworkParams(context, eventJson);

            payload.add(eventJson);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (dayChanged) {
            try {
                if (launchEvent == null) {
                    // Reuses an existing launch event across rebuilds; if the tracker is disabled,
                    // create returns null and nothing is appended.
                    launchEvent = LaunchEvent.create();
                }
                if (launchEvent != null) {
                    final JsonArray x = launchEvent.buildPayload(context);
                    payload.addAll(x);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return payload;
    }



    @Override
    public final boolean canSend(Context context) {
        final String adId = AdIdManager.getAppDudId(context);
        if (TextUtils.isEmpty(adId)) {
            // 设备Id为空不发送
            deviceMissing = true;
            return false;
        }
        final String key = StringUtils.concatStrings("SA_INTERACT_TIME_", Tracker.INSTANCE.getUserId());
        // Another instance holding the same key is mid-report, so this one declines.
        if (inReporting.contains(key)) {
            TextUtils.isEmpty("in reporting");
            return false;
        }

        reportKey = key;
        long now = System.currentTimeMillis();
        // A missing key reads as 0, so a first run compares now against the epoch.
        long reportTime = Closeables.getLong(key, 0L);
        boolean sameDay = LaunchReportHelper.isSameDay(now, reportTime);
        if (sameDay) {
            // 同一天内间隔4小时
            if (Math.abs(now - reportTime) >= 14400000L) {
                if (!TextUtils.isEmpty(key)) {
                    inReporting.add(key);
                }
                TextUtils.isEmpty("reportTime >= 4h");
                return true;
            }
            TextUtils.isEmpty("reportTime < 4h");
            TextUtils.isEmpty("report: same day");
        } else {
            if (!TextUtils.isEmpty(key)) {
                inReporting.add(key);
            }
            dayChanged = true;
            if (!TextUtils.isEmpty("day changed")) {
                Log.e("InteractLaunchEvent", "day changed");
            }
            return true;
        }
        return false;
    }

    @Override
    public final void sendImmediately(Context context) {
        final String rk = reportKey;
        if (!TextUtils.isEmpty(rk)) {
            inReporting.remove(rk);
        }
        // Stores the send time under this event's key, so the next canSend measures the gap from
        // here.
        Closeables.putLong(reportKey, System.currentTimeMillis());
        if (launchEvent != null) {
            // buildPayload creates the launch event without calling its canSend, which is where
            // LaunchEvent otherwise sets this key.
            launchEvent.reportKey = "SA_RECORD_DAY_TIME_1_" + Tracker.INSTANCE.getUserId();
            Closeables.putLong(launchEvent.reportKey, System.currentTimeMillis());
        }
    }
}
