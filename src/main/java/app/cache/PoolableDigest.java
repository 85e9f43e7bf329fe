/*
 * Pairs a MessageDigest with a StateVerifier so it can live in a FactoryPools pool;
 * CacheKeyGenerator borrows these to hash keys.
 */
package app.cache;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class PoolableDigest implements FactoryPools.Poolable
{
    public final MessageDigest digest;
    public final StateVerifier poolState;

    public PoolableDigest(MessageDigest messageDigest) {
        this.poolState = StateVerifier.newInstance();
        this.digest = messageDigest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.poolState;
    }
}
