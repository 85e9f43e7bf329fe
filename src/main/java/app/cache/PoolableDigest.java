package app.cache;

import java.security.MessageDigest;

import pools.PoolState;
import pools.Poolable;

/**
 * Pairs a MessageDigest with pool state so digests are reused and not created for each key.
 */
public final class PoolableDigest implements Poolable
{
    public final MessageDigest digest;
    public final PoolState poolState;

    public PoolableDigest(MessageDigest messageDigest) {
        this.poolState = new PoolState();
        this.digest = messageDigest;
    }

    @Override
    public final PoolState getPoolState() {
        return this.poolState;
    }
}
