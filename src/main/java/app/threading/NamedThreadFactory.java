/*
 * Creates named worker threads: each runnable is wrapped in a DispatchRunnable and run on a
 * PriorityThread in mode 0, which sets its OS priority to 9 before running.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.dispatch2.DispatchRunnable;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public final class NamedThreadFactory implements ThreadFactory {
    public final ConfirmClickListener owner;
    public final String prefix;
    public final GlideExecutor.UncaughtThrowableStrategy policy;
    public final boolean preventNetworkOperations;
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(ConfirmClickListener owner, String prefix, boolean preventNetworkOperations) {
        this.owner = owner;
        this.prefix = prefix;
        this.policy = GlideExecutor.UncaughtThrowableStrategy.DEFAULT;
        this.preventNetworkOperations = preventNetworkOperations;
    }

    public final Thread newThread(Runnable runnable) {
        DispatchRunnable task = new DispatchRunnable(9, this, runnable, false);
        // Throws NullPointerException if owner is null, before any thread is made.
        owner.getClass();
        Thread thread = new PriorityThread(task);
        // threadCount is atomic so concurrent calls get distinct numbers; with prefix "source" the
        // names run glide-source-thread-0, glide-source-thread-1, and so on.
        thread.setName("glide-" + this.prefix + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
