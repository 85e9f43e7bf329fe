/*
 * Reports a "launch" event once at least three hours plus a random 0–899 seconds have passed since
 * the user's last stored launch time. canSend claims the user's key in the shared inReporting set.
 * sendImmediately releases the key and stores the send time, scheduleSend stores the time when
 * told the send went out, and reset only releases the key. When the gap is too short and the day
 * has changed, canSend sets the inherited disabled flag.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.codec.Closeables;
import ads.identifier.AdIdManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import analytics2.TimeUtils;
import analytics2.Tracker;
import util.LaunchReportHelper;

public final class LaunchEvent extends ReportEvent {

    /**
     * Returned by getRetryLimit as this event's retry limit.
     */
    static final int LAUNCH_RETRY_LIMIT = 11;

    /**
     * Extra seconds added to the three-hour gap, shared by all instances. -1 means not yet drawn,
     * and a new value in 0..899 is drawn after each passing check.
     */
    public static int randomDelay = -1;
    /**
     * Set in canSend before the in-reporting check, so it is filled even when canSend refuses.
     */
    public String reportKey;

    public static LaunchEvent create() {
        // Returns null when the tracker is disabled.
        return Tracker.disabled ? null : new LaunchEvent();
    }

    @Override
    public final int getRetryLimit() {
        return LAUNCH_RETRY_LIMIT;
    }

    @Override
    public final void reset(Context context) {
        final String rk = reportKey;
        if (!TextUtils.isEmpty(rk)) {
            inReporting.remove(rk);
        }
    }

    @Override
    public final JsonArray buildPayload(Context context) {
        final JsonArray payload = new JsonArray();

        try {
            final JsonObject eventJson = new JsonObject();

            eventJson.addProperty("event", "launch");
            eventJson.addProperty("timestamp", TimeUtils.now());
            addNetworkParams(context, eventJson);

            payload.add(eventJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return payload;
    }


    @Override
    public final boolean canSend(Context context) {
        final String adId = AdIdManager.getAppDudId(context);
        if (TextUtils.isEmpty(adId)) {
            return false;
        }

        // InteractLaunchEvent writes this same key for its attached launch event, so both paths
        // share one stored time.
        final String key = "SA_RECORD_DAY_TIME_1_" + Tracker.INSTANCE.getUserId();
        reportKey = key;

        if (inReporting.contains(key)) {
            TextUtils.isEmpty("in reporting");
            return false;
        }
        if (randomDelay < 0) {
            randomDelay = LaunchReportHelper.random.nextInt(900);
        }
        long now = System.currentTimeMillis();
        long reportTime = Closeables.getLong(key, 0L);
        boolean sameDay;
        // 间隔3小时加随机秒数
        boolean greater3Hour = (Math.abs(now - reportTime) >= (randomDelay * 1000L) + 10800000);
        if (greater3Hour) {
            if (!TextUtils.isEmpty(key)) {
                inReporting.add(key);
            }
            TextUtils.isEmpty(">= 3h + " + randomDelay + "s");
            // Redrawing here gives the next interval a fresh random offset.
            randomDelay = LaunchReportHelper.random.nextInt(900);
            return true;
        } else {
            TextUtils.isEmpty("< 3h + " + randomDelay + "s");
            sameDay = LaunchReportHelper.isSameDay(now, reportTime);
            if (!sameDay) { //非同一天
                // Reached when under the gap but the stored time is on another day; the key is not
                // claimed in this case.
                disabled = true;
                if (!TextUtils.isEmpty("day changed")) {
                    Log.e("LaunchEvent", "day changed");
                }
            }
        }

        return false;
    }

    @Override
    public final void scheduleSend(Context context, boolean sent) {
        if (sent) {
            // Writes the time only when sent is true, using the key set by canSend.
            Closeables.putLong(reportKey, System.currentTimeMillis());
        }
    }

    @Override
    public final void sendImmediately(Context context) {
        final String rk = reportKey;
        if (!TextUtils.isEmpty(rk)) {
            inReporting.remove(rk);
        }
        Closeables.putLong(reportKey, System.currentTimeMillis());
    }

}
