/*
 * Scheduler backed by one single-threaded ScheduledExecutorService per instance, shared by all of
 * its workers and direct tasks. When purging is enabled, that executor is also registered in
 * SchedulerPurge.executors.
 */
package rx.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.codec.Closeables;
import app.dispatch2.DispatchRunnable;
import disposable.Disposable;
import disposable.EmptyDisposable;
import rx.observable.AbstractScheduler;
import rx.observable.Scheduler;

public final class SingleScheduler extends AbstractScheduler {

    public static final ScheduledExecutorService shutdownExecutor;
    public static final NamedThreadFactory threadFactory;

    static {
        // This executor is created with no core threads and shut down at once, so anything
        // submitted to it is rejected.
        shutdownExecutor = Executors.newScheduledThreadPool(0);
        shutdownExecutor.shutdown();

        // The priority comes from rx2.single-priority, defaults to 5 and is clamped to 1..10, so
        // 12 becomes 10 and 0 becomes 1.
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue()));

        threadFactory = new NamedThreadFactory("RxSingleScheduler", priority, true);
    }

    public final AtomicReference executor;

    public SingleScheduler() {
        executor = new AtomicReference();

        boolean enableTask = SchedulerPurge.PURGE_ENABLED;
        ScheduledExecutorService next = Executors.newScheduledThreadPool(1, threadFactory);
        if (SchedulerPurge.PURGE_ENABLED && next instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor purge = (ScheduledThreadPoolExecutor)next;
            SchedulerPurge.executors.put(purge, next);
        }

        // The executor is written only once, here; lazySet publishes it without a full fence.
        executor.lazySet(next);
    }

    @Override
    public final Scheduler createWorker() {
        // Every worker shares this executor but owns its own task container, so disposing a worker
        // leaves the executor running.
        return new ScheduledWorker((ScheduledExecutorService) executor.get());
    }

    @Override
    public final Disposable scheduleDirect(DispatchRunnable task, TimeUnit unit) {
        ScheduledTask command = new ScheduledTask(task);
        try {
            command.setFuture(((ScheduledExecutorService) executor.get()).submit(command));
            return command;
        } catch (RejectedExecutionException error) {
            Closeables.onError(error);
            return EmptyDisposable.INSTANCE;
        }
    }
}
