/*
 * Holds the shared SingleScheduler, created when this class is first initialized.
 */
package app.lazy;

import rx.scheduler.SingleScheduler;

public abstract class SingleSchedulerHolder {
    public static final SingleScheduler instance = new SingleScheduler();
}
