/*
 * Lazily creates one shared DefaultRegistry with double-checked locking. The volatile field lets
 * callers skip the lock once the instance is published.
 */
package registry;

public final class DefaultRegistry extends adcache.AdCacheBase {
    public static volatile DefaultRegistry instance;

    public static DefaultRegistry getInstance() {
        if (instance == null) {
            synchronized (DefaultRegistry.class) {
                if (instance == null) {
                    DefaultRegistry registry = new DefaultRegistry();
                    instance = registry;
                }
            }
        }
        return instance;
    }
}
