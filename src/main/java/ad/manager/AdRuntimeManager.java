/*
 * Lazily builds one shared instance of this AdCacheBase subclass with double-checked locking on a
 * volatile field, and adds no behaviour of its own.
 */
package ad.manager;

import adcache.AdCacheBase;

public final class AdRuntimeManager extends AdCacheBase {

    public static volatile AdRuntimeManager instance;
    
    public static AdRuntimeManager getInstance() {
        if (instance == null) {
            synchronized (AdRuntimeManager.class) {
                if (instance == null) {
                    instance = new AdRuntimeManager();
                }
            }
        }
        return instance;
    }
}
