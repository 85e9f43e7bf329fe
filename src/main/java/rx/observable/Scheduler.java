/*
 * Abstract worker that is also a Disposable; scheduleDirect passes the task to the abstract
 * schedule with NANOSECONDS as the unit.
 */
package rx.observable;

import java.util.concurrent.TimeUnit;

import app.common.TaskRunnable;
import disposable.Disposable;

public abstract class Scheduler implements Disposable {

    public abstract Disposable schedule(Runnable run, TimeUnit unit);

    public void  scheduleDirect(TaskRunnable run) {
        this.schedule(run, TimeUnit.NANOSECONDS);

    }
}
