/*
 * Callable that runs the AppsFlyer reporting step and, if sendToServer is set, sends an
 * InteractLaunchEvent through the Tracker. eventName is passed to AppsFlyerTracker.reportEvents as
 * its userId argument, so it reaches the enqueued job and does not name the logged event.
 */
package analytics2;

import android.content.Context;

import app.event.InteractLaunchEvent;

import java.util.concurrent.Callable;

public final class ReportTask implements Callable {
    public final Tracker tracker;
    public final Context context;
    public final String eventName;
    public final boolean sendToServer;

    public ReportTask(final Tracker tracker, final Context context, final String eventName, final boolean sendToServer) {
        this.tracker = tracker;
        this.context = context;
        this.eventName = eventName;
        this.sendToServer = sendToServer;
    }

    @Override
    public Object call() {
        final Tracker tracker = this.tracker;
        AppsFlyerTracker.reportEvents(context, eventName);
        if (sendToServer) {
            tracker.trySendEvent(InteractLaunchEvent.create());
        }
        return null;
    }
}
