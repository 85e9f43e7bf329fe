package schedule;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The ad layer's background executor: runs work off the main thread, now or after a delay.
 */
public final class ScheduleUtil {
    private static final ScheduledExecutorService EXECUTOR = new ScheduledThreadPoolExecutor(2, runnable -> {
        Thread thread = new Thread(runnable, "ad-schedule");
        thread.setDaemon(true);
        return thread;
    });

    private ScheduleUtil() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static Future<?> schedule(Runnable runnable) {
        return EXECUTOR.submit(runnable);
    }

    public static ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        return EXECUTOR.schedule(runnable, delay, unit);
    }

    /** Cancels a pending run without interrupting one in progress; null does nothing. */
    public static void cancel(Future<?> future) {
        if (future != null) {
            future.cancel(false);
        }
    }
}
