/*
 * One daemon thread named "ad-report" runs report tasks in the order they are submitted; because
 * it is a daemon, it does not keep the process alive.
 */
package reporting;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Single background thread for ad event reporting.
 */
public final class ReportExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-report");
        thread.setDaemon(true);
        return thread;
    });

    private ReportExecutor() {
    }
}
