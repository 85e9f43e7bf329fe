/*
 * Implements both callbacks of c by writing the current wall-clock time into the manager's c field
 * and then calling into the manager.
 */
package lifecycle.bridge;

import com.ironsource.lifecycle.c;

public final class LifecycleListener implements c {
    /**
     * Must be set before a() or b() is called, because both use it without a null check.
     */
    public com.ironsource.lifecycle.a.a_2 manager;

    @Override // com.ironsource.lifecycle.c
    public final void a() {
        com.ironsource.lifecycle.a.a_2 lifecycleManager = this.manager;
        lifecycleManager.c.c(System.currentTimeMillis());
        lifecycleManager.c(lifecycleManager.c.b());
    }

    @Override // com.ironsource.lifecycle.c
    public final void b() {
        com.ironsource.lifecycle.a.a_2 lifecycleManager = this.manager;
        lifecycleManager.c.b(System.currentTimeMillis());
        lifecycleManager.b();
    }
}
