/*
 * Turns a CacheKey into a hex string by feeding the key into a pooled MessageDigest and
 * hex-encoding the hash. Results are memoized in a bounded cache; getKey is the entry point and
 * computeKey does the hashing.
 */
package app.cache;

import app.codec.MultiFormatEncoder;

import loading.CacheKey;

import pools.ObjectPool;
import pools.Pools;

import util.BoundedCache;
import util.CharConstants;

public final class CacheKeyGenerator {
    public final BoundedCache memoryCache = new BoundedCache(1000);
    public final ObjectPool digestPool = Pools.create(10, new MultiFormatEncoder(3));

    public final String computeKey(CacheKey key) {
        // The borrowed digest goes back to the pool in the finally block even when the key throws
        // while writing. digest() also resets it for the next borrower.
        PoolableDigest poolableDigest = (PoolableDigest) this.digestPool.acquire();
        try {
            key.updateDiskCacheKey(poolableDigest.digest);
            byte[] hash = poolableDigest.digest.digest();
            char[] buffer = CharConstants.hexBuffer;
            // The hex buffer is one shared static array, so filling it and copying it into the
            // String happen under one lock. The String spans the whole buffer.
            synchronized (buffer) {
                for (int i = 0; i < hash.length; i++) {
                    int value = hash[i] & 255;
                    char[] hexChars = CharConstants.hexChars;
                    // Example: byte 0xA5 gives value 165, high nibble 165>>>4 = 10 and low nibble
                    // 165&15 = 5, written as two chars at 2i and 2i+1.
                    buffer[i * 2] = hexChars[value >>> 4];
                    buffer[(i * 2) + 1] = hexChars[value & 15];
                }
                return new String(buffer);
            }
        } finally {
            this.digestPool.release(poolableDigest);
        }
    }

    public final String getKey(CacheKey key) {
        String safeKey;
        // Lookup and store take the lock separately so hashing runs unlocked. Two threads may both
        // compute the same key, and each gets the same string from the same input.
        synchronized (this.memoryCache) {
            safeKey = (String) this.memoryCache.get(key);
        }
        if (safeKey == null) {
            safeKey = computeKey(key);
        }
        synchronized (this.memoryCache) {
            this.memoryCache.put(key, safeKey);
        }
        return safeKey;
    }
}
