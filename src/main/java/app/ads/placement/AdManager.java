/*
 * Provides one lazily created, process-wide AdManager, using double-checked locking on the
 * volatile instance field.
 */
package app.ads.placement;

import adcache.AdCacheBase;

public final class AdManager extends AdCacheBase {
    public static volatile AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) instance = new AdManager();
            }
        }
        return instance;
    }

}
