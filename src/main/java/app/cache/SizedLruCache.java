/*
 * LRU cache of SizedResource values keyed by ResourceKey. Each entry is weighed by the resource's
 * own size, and evicted resources go to the listener's recycler.
 */
package app.cache;

import resource.EvictionListener;
import resource.ResourceEntry;
import resource.ResourceKey;
import resource.SizedResource;

import util.BoundedCache;

public final class SizedLruCache extends BoundedCache {
    public EvictionListener listener;

    public final void putEntry(ResourceKey key, ResourceEntry entry) {
        // Any previous value under the key is replaced here and is not recycled.
        SizedResource previous = (SizedResource) super.put(key, entry);
    }

    public final SizedResource removeEntry(ResourceKey key) {
        return (SizedResource) super.remove(key);
    }

    @Override
    public final int getSize(Object obj) {
        SizedResource resource = (SizedResource) obj;
        return resource == null ? super.getSize(null) : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object obj, Object obj2) {
        SizedResource resource = (SizedResource) obj2;
        EvictionListener evictionListener = this.listener;
        // Eviction does nothing when there is no listener or the evicted value is null.
        if (evictionListener == null || resource == null) {
            return;
        }
        evictionListener.recycler.recycle(resource, true);
    }

    public SizedLruCache(long maxSize) {
        super(maxSize);
    }
}
