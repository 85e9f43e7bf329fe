/*
 * Reads two system properties once, at class load, to decide whether purging runs and at what
 * period. When it runs, one single-threaded scheduled executor is installed that repeats the task
 * built with argument 5 at that fixed rate.
 */
package rx.scheduler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ads.admob.reward.AdMobInitAppMutedTask;
import threads.NamedThreadFactory;

public abstract class SchedulerPurge {

    public static final AtomicReference purgeExecutor = new AtomicReference();
    /**
     * SingleScheduler registers its executors here when purging is enabled.
     */
    public static final ConcurrentHashMap executors = new ConcurrentHashMap();

    public static final boolean PURGE_ENABLED;
    public static final int PURGE_PERIOD_SECONDS;

    static {
        boolean enabled;
        try {
            String enabledStr = System.getProperty("rx2.purge-enabled");
            // Only an explicit value other than "true" turns purging off, so "false" or "TRUE"
            // disables it. A missing property, or an exception while reading it, leaves purging
            // on.
            enabled = enabledStr != null ?
                    "true".equals(enabledStr) :
                    true;
        } catch (Throwable t) {
            enabled = true;
        }
        PURGE_ENABLED = enabled;

        int periodSeconds;
        try {
            if (enabled) {
                String periodStr = System.getProperty("rx2.purge-period-seconds");
                // A non-numeric value such as "abc" throws NumberFormatException and falls back to
                // 1. The period must be positive, because scheduleAtFixedRate rejects zero or
                // negative periods.
                periodSeconds = periodStr != null ?
                        Integer.parseInt(periodStr) :
                        1;
            } else {
                periodSeconds = 1;
            }
        } catch (Throwable t) {
            periodSeconds = 1;
        }
        PURGE_PERIOD_SECONDS = periodSeconds;

        if (PURGE_ENABLED) {
            outer:
            for (;;) {
                ScheduledExecutorService current = (ScheduledExecutorService) purgeExecutor.get();
                if (current != null) {
                    break;
                }
                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                // Keep trying to install the new executor while no other one has been set meanwhile
                do {
                    // On success the task first runs after one period and then every period. If
                    // another executor was set first, the unused one is shut down and the outer
                    // loop finds the winner and stops.
                    if (purgeExecutor.compareAndSet(current, next)) {
                        AdMobInitAppMutedTask task = new AdMobInitAppMutedTask(5);
                        next.scheduleAtFixedRate(task, (long)PURGE_PERIOD_SECONDS, (long)PURGE_PERIOD_SECONDS, TimeUnit.SECONDS);
                        break outer;
                    }
                } while (purgeExecutor.get() == current);
                next.shutdownNow();
            }
        }
    }
}
