/*
 * Cache check hook for a BidAdLoader. It answers true and resets the loader's cache only while the
 * loader is bidding with caching enabled, and only when the checked type is not 22.
 */
package ads.bidding;

import app.ads.EventBusPoster;
import cache.CacheCheckListener;

public final class CacheUsageListener implements CacheCheckListener {
    public final String placementId;
    public final BidAdLoader owner;

    public CacheUsageListener(BidAdLoader bidAdLoader, String placementId) {
        this.owner = bidAdLoader;
        this.placementId = placementId;
    }

    @Override // cache.CacheCheckListener
    public final boolean onCheck(int type) {
        BidAdLoader bidAdLoader = this.owner;
        // Example: type 22 returns false with no reset even while bidding; any other type, with
        // both flags on, resets the cache and returns true.
        if (!bidAdLoader.isBidding || !bidAdLoader.isCacheEnabled || type == 22) {
            return false;
        }
        EventBusPoster.appendTagged(new StringBuilder("["), this.placementId, "] 缓存被用，准备重新检查", "algorithm");
        this.owner.resetCache(true);
        return true;
    }
}
