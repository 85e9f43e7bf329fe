/*
 * Counts started activities to tell when the app comes to the foreground and when it leaves it,
 * and queues a SessionTask on TrackerBackground for each change. Every start, stop and destroy
 * also goes to Tracker.trackActivity with codes 1, 2 and 3. The launchReported flag pairs the two
 * reports: only the first non-excluded start after a reset sends kind 1, and the stop that brings
 * the count to zero while paused sends kind 2 and clears the flag.
 */
package analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.event.SessionEvent;
import app.event.SessionTask;
import background.TrackerBackground;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * Started but not yet stopped activities; clamped at zero on stop, so an unmatched stop cannot
     * make it negative.
     */
    public int startedCount = 0;
    /**
     * True after a pause until the next resume, so the end report fires only if a pause, not a
     * resume, came last before the final stop.
     */
    public boolean paused = true;
    public boolean launchReported = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        Tracker tracker = Tracker.INSTANCE;
        tracker.trackActivity(activity, 1);
        String aName = null;
        try {
            aName = activity.getClass().getName();
        } catch (Throwable ignore) {
        }
        // Excluded classes are still counted and tracked but never open a session; a null name
        // from a failed lookup is checked against the set as well.
        if (tracker.excludedActivities.contains(aName))
            return;
        // Read and then set, so if activity A starts and then B, only A's start reports; B's start
        // sees true and returns.
        final boolean launch = launchReported;
        launchReported = true;
        if (launch) {
            return;
        }
        int i = SessionEvent.kind;
        final Context context = com.bumptech.glide.e.f(activity);
        TrackerBackground.execute(new SessionTask(context, 1, 0));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount < 0) {
            startedCount = 0;
        }
        Tracker tracker = Tracker.INSTANCE;
        tracker.trackActivity(activity, 2);
        // Both conditions are needed: a count of zero without a reported launch would send an end
        // with no matching start.
        final boolean finished = startedCount == 0;
        if (finished && launchReported) {
            final boolean pause = paused;
            if (pause) {
                launchReported = false;
                int i = SessionEvent.kind;
                final Context context = com.bumptech.glide.e.f(activity);
                TrackerBackground.execute(new SessionTask(context, 2, 0));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Tracker.INSTANCE.trackActivity(activity, 3);
    }
}
