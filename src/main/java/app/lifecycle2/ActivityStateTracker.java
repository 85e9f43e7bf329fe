/*
 * Turns activity starts and stops into one-shot notifications on a shared d_2 manager. A start
 * that lifts counter n to 1 while flag w is set posts ForegroundDispatchTask and records state
 * e.b. A stop that lifts counter u to 1 posts ResumeDrainTask and records e.c when v is set;
 * otherwise it passes z to d_2.a.
 */
package app.lifecycle2;

import android.app.Activity;

// Counts activity callbacks and posts the matching state changes.
public final class ActivityStateTracker implements ActivityStateListener {
    public com.ironsource.lifecycle.d_2 manager;

    @Override
    public final void onActivityStarted(Activity activity) {
        com.ironsource.lifecycle.d_2 manager = this.manager;
        if (++manager.n == 1 && manager.w) {
            com.ironsource.environment.e.d_2 poster = com.ironsource.environment.e.d_2.a;
            ForegroundDispatchTask task = new ForegroundDispatchTask();
            task.manager = manager;
            poster.c(task);
            // Clearing w makes later starts skip the dispatch until w is set again.
            manager.w = false;
            manager.x = com.ironsource.lifecycle.e.b;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        com.ironsource.lifecycle.d_2 manager = this.manager;
        if (++manager.u == 1) {
            if (manager.v) {
                com.ironsource.environment.e.d_2 poster = com.ironsource.environment.e.d_2.a;
                ResumeDrainTask task = new ResumeDrainTask();
                task.manager = manager;
                poster.c(task);
                manager.v = false;
                manager.x = com.ironsource.lifecycle.e.c;
                return;
            }
            com.ironsource.environment.e.d_2.a(manager.z);
        }
    }
}
