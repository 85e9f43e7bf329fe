/*
 * Lazily creates one shared DefaultLoadManager, an AdCacheBase subclass that adds only this
 * double-checked singleton accessor.
 */
package ads.cache.task;

import ads.cache.AdCacheBase;

public final class DefaultLoadManager extends AdCacheBase {

    public static volatile DefaultLoadManager instance;

    public static DefaultLoadManager getInstance() {
        if (instance == null) {
            synchronized (DefaultLoadManager.class) {
                if (instance == null) {
                    instance = new DefaultLoadManager();
                }
            }
        }
        return instance;
    }
}
