package analytics

import java.security.MessageDigest

/** Adds an image option's value to the cache key digest. */
interface CacheKeyUpdater {
    fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest)
}
