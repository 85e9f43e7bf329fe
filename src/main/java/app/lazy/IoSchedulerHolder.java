/*
 * Holds the shared IoScheduler, created when this class is first initialized.
 */
package app.lazy;

import app.scheduler.IoScheduler;

public abstract class IoSchedulerHolder {
    public static final IoScheduler instance = new IoScheduler();
}
