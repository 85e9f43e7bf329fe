/*
 * Runnable that runs a task for a Scheduler worker and then disposes that worker, even when the
 * task throws. If dispose is called on the thread that is running the task and the worker is a
 * ShutdownableWorker, it marks the worker disposed and shuts its executor down directly.
 */
package rx.observable;

import app.dispatch2.DispatchRunnable;
import disposable.Disposable;
import rx.scheduler.ShutdownableWorker;

public final class ScheduledRunnable implements Disposable, Runnable {

    public final DispatchRunnable task;

    public final Scheduler worker;

    /**
     * Holds the running thread only while run is active, and is null before and after.
     */
    public Thread runner;

    public ScheduledRunnable(DispatchRunnable task, Scheduler worker) {
        this.task = task;
        this.worker = worker;

    }

    @Override
    public final void dispose() {
        // From any other thread, or for any other worker type, disposal is left to worker.dispose.
        if (runner == Thread.currentThread()) {
            Scheduler w = worker;
            if (w instanceof ShutdownableWorker) {
                ShutdownableWorker d = (ShutdownableWorker)w;
                if (!d.disposed) {
                    d.disposed = true;
                    d.executor.shutdown();
                }
                return;
            }
        }
        worker.dispose();
    }

    @Override
    public final void run() {
        runner = Thread.currentThread();
        try {
            task.run();
        } finally {
            dispose();
            runner = null;
        }
    }
}
