/*
 * Calls b() on each listener in the manager's y list, iterating a snapshot of the copy-on-write
 * list.
 */
package app.lifecycle2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class StateDispatchTask implements Runnable {
    public com.ironsource.lifecycle.d_2 manager;

    @Override
    public final void run() {
        for (com.ironsource.lifecycle.c listener : (CopyOnWriteArrayList<com.ironsource.lifecycle.c>) manager.y) {
            listener.b();
        }
    }
}
