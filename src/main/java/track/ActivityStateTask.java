/*
 * Runs as a Callable that writes an activity's reported state into the shared Tracker. An activity
 * whose name is on the tracker's exclusion list is skipped. The task always returns null.
 */
package track;

import android.content.Context;

import java.util.concurrent.Callable;

import analytics2.Tracker;

/**
 * Records the state an activity reported to the tracker; activities on the tracker's exclusion
 * list are skipped.
 */
public final class ActivityStateTask implements Callable<Object> {
    public final Tracker tracker;
    public final String name;
    public final Context context;
    public final int state;

    public ActivityStateTask(Tracker tracker, String name, Context context, int state) {
        this.tracker = tracker;
        this.name = name;
        this.context = context;
        this.state = state;
    }

    @Override
    public Object call() {
        // A null name is never treated as excluded, so it still updates the state.
        if (name != null && tracker.excludedActivities.contains(name)) {
            return null;
        }
        // Only the first context is stored; later tasks keep the one already set.
        if (tracker.context == null) {
            tracker.context = context;
        }
        tracker.state = state;
        return null;
    }
}
