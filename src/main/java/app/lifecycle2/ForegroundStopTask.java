/*
 * When counter u is still 0 at run time, sets v, posts BackgroundDispatchTask and records state
 * e.d. The manager's c() is called either way.
 */
package app.lifecycle2;

public final class ForegroundStopTask implements Runnable {
    public com.ironsource.lifecycle.d_2 manager;

    @Override
    public final void run() {
        com.ironsource.lifecycle.d_2 manager = this.manager;
        if (manager.u == 0) {
            manager.v = true;
            com.ironsource.environment.e.d_2 poster = com.ironsource.environment.e.d_2.a;
            BackgroundDispatchTask task = new BackgroundDispatchTask();
            task.manager = manager;
            poster.c(task);
            manager.x = com.ironsource.lifecycle.e.d;
        }

        manager.c();
    }
}
