/*
 * Process-wide holder for the ad load cache, created lazily with double-checked locking; the
 * volatile field makes a fully built instance visible to other threads.
 */
package mirevel;

import cache.AdCacheBase;

/**
 * 广告加载cache
 */
public final class AdCacheManager extends AdCacheBase {

    public static volatile AdCacheManager instance;

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }
}
