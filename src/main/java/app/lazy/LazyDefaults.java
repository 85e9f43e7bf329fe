/*
 * Holds the shared EventLoopsScheduler, created when this class is first initialized.
 */
package app.lazy;

import app.scheduler.EventLoopsScheduler;

public abstract class LazyDefaults {
    public static final EventLoopsScheduler instance = new EventLoopsScheduler();
}
