/*
 * Timer task that runs the target's d Runnable, read when the timer fires rather than at
 * construction.
 */
package app.lifecycle2;

import java.util.TimerTask;

public final class LifecycleTimerTask extends TimerTask {
    public final com.ironsource.lifecycle.f target;

    public LifecycleTimerTask(com.ironsource.lifecycle.f target) {
        super();
        this.target = target;
    }

    @Override
    public final void run() {
        target.d.run();
    }
}
