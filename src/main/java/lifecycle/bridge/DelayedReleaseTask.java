/*
 * A TimerTask that, when the timer fires, makes three calls on the captured manager in order:
 * a.b(f), then c.c(), then b.run().
 */
package lifecycle.bridge;

import java.util.TimerTask;

public final class DelayedReleaseTask extends TimerTask {
    public final com.ironsource.lifecycle.a.a_2 manager;

    public DelayedReleaseTask(com.ironsource.lifecycle.a.a_2 manager) {
        this.manager = manager;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        com.ironsource.lifecycle.a.a_2 manager = this.manager;
        manager.a.b(manager.f);
        manager.c.c();
        manager.b.run();
    }
}
