package cache;

/**
 * Asked during a cache check whether an ad of the given kind may be used.
 */
public interface CacheCheckListener {
    boolean onCheck(int type);
}
