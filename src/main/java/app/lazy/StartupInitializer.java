/*
 * During class initialization, passes all four scheduler suppliers to Closeables.resolve in the
 * order single, event loops, computation, IO, and keeps only the computation result as handle.
 */
package app.lazy;

import app.codec.Closeables;

import app.observable.SuspendingEntitiesBlock;
import rx.scheduler.SchedulerDefaults;

public abstract class StartupInitializer {

    public static final SuspendingEntitiesBlock handle;

    static {
        Closeables.resolve(new LazySupplier(3));
        Closeables.resolve(new LazySupplier(0));
        handle = Closeables.resolve(new LazySupplier(1));
        int i = SchedulerDefaults.defaultPriority;
        Closeables.resolve(new LazySupplier(2));
    }
}
