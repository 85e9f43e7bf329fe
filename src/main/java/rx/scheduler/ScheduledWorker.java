/*
 * Worker that runs tasks on a shared ScheduledExecutorService and tracks each task in its own
 * container. Disposing the worker cancels only its tracked tasks, not the executor. Once disposed,
 * it accepts no more work.
 */
package rx.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.codec.Closeables;
import disposable.Disposable;
import disposable.DisposableContainer;
import disposable.EmptyDisposable;
import rx.observable.Scheduler;

public final class ScheduledWorker extends Scheduler {

    public final ScheduledExecutorService executor;
    public final DisposableContainer tasks;

    public volatile boolean disposed;

    public ScheduledWorker(ScheduledExecutorService executor) {
        this.executor = executor;
        tasks = new DisposableContainer(0);
    }

    @Override
    public final Disposable schedule(Runnable run, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        // Each task is added to the container before it is submitted, so every task that reaches
        // the executor is already covered by dispose.
        ScheduledRunnable runnable = new ScheduledRunnable(run, tasks);
        tasks.add(runnable);

        try {
            runnable.setFuture(executor.submit((Callable)runnable));
        } catch (RejectedExecutionException error) {
            // A rejected submit disposes the whole worker, reports the error and returns an empty
            // disposable.
            dispose();
            Closeables.onError(error);
            return EmptyDisposable.INSTANCE;
        }

        return runnable;
    }

    @Override
    public final void dispose() {
        // Repeated calls are no-ops once the flag is set.
        if (!disposed) {
            disposed = true;
            tasks.dispose();
        }
    }
}
