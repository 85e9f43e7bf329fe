/*
 * Holds the shared ComputationScheduler, created when this class is first initialized.
 */
package app.lazy;

import app.scheduler.ComputationScheduler;

public abstract class ComputationSchedulerHolder {
    public static final ComputationScheduler instance = new ComputationScheduler();
}
