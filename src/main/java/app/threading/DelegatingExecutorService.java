/*
 * Wraps a ThreadPoolExecutor as a plain ExecutorService, forwarding every call unchanged. Shutdown
 * state, queued tasks and threads all belong to the wrapped pool, so shutting down through this
 * wrapper also shuts it down for anyone else using that pool, and the reverse.
 */
package app.threading;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    public final ThreadPoolExecutor delegate;
    /**
     * Ten seconds in milliseconds, 10000.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);
    /**
     * Static and shared by all instances; volatile makes each write visible to other threads.
     */
    public static volatile int counter = 0;

    public DelegatingExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    public final List invokeAll(Collection tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    public final void shutdown() {
        delegate.shutdown();
    }

    /**
     * Returns the queued tasks that never started; running tasks are interrupted, not awaited.
     */
    public final List shutdownNow() {
        return delegate.shutdownNow();
    }

    public final Future submit(Runnable command) {
        return delegate.submit(command);
    }

    /**
     * Reports the pool's own description, including its state and counts of threads and tasks.
     */
    public final String toString() {
        return delegate.toString();
    }

    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    /**
     * Throws TimeoutException if no task completes before the timeout.
     */
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    /**
     * The Future returns the given result once the task finishes normally.
     */
    public final Future submit(Runnable task, Object result) {
        return delegate.submit(task, result);
    }

    public final Future submit(Callable task) {
        return delegate.submit(task);
    }
}
