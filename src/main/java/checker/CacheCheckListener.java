package checker;

/**
 * Asked during a cache check whether ads of the given platform must be held back.
 */
public interface CacheCheckListener {
    boolean intercept(int platformId);
}
