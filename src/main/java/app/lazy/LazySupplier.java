/*
 * Returns a shared scheduler by index: 0 event loops, 1 computation, 2 IO, and any other value
 * single. Reading a holder field creates its scheduler on first use.
 */
package app.lazy;

import java.util.concurrent.Callable;

public final class LazySupplier implements Callable {
    public final int index;

    public LazySupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 0:
                return LazyDefaults.instance;

            case 1:
                return ComputationSchedulerHolder.instance;

            case 2:
                return IoSchedulerHolder.instance;

            default:
                return SingleSchedulerHolder.instance;
        }
    }
}
