/*
 * Abstract scheduler base whose only addition is a default priority constant of zero.
 */
package rx.scheduler;

import rx.observable.AbstractScheduler;

public abstract class SchedulerDefaults extends AbstractScheduler {

    public static final int defaultPriority = 0;
}
