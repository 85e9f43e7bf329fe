/*
 * Disk cache contract: store an entry for a CacheKey through a writer, and look up its File.
 */
package app.cache;

import com.facebook.applinks.b_2;

import java.io.File;

import loading.CacheKey;

public interface DiskCache {
    void put(CacheKey key, b_2 writer);

    File getFile(CacheKey key);
}
