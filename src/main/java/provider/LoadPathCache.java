/*
 * Maps a key built from three classes to a c0_2 value. put synchronizes on the map itself, because
 * ArrayMap is not thread-safe, and stores the shared emptyFactory in place of a null value, so no
 * entry ever maps to null.
 */
package provider;

import androidx.collection.ArrayMap;

import c4.c0_2;
import c4.l;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import u4.j;

public final class LoadPathCache {
    /**
     * One shared instance built with Object.class in every class slot and an empty list inside.
     */
    public static final c0_2 emptyFactory = new c0_2(Object.class, Object.class, Object.class, Collections.singletonList(new l(Object.class, Object.class, Object.class, Collections.emptyList(), new m4.c(0), null)), null);
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference keyRef = new AtomicReference();

    public final void put(Class cls, Class cls2, Class cls3, c0_2 loadPath) {
        synchronized (this.cache) {
            ArrayMap arrayMap = this.cache;
            j key = new j(cls, cls2, cls3);
            if (loadPath == null) {
                loadPath = emptyFactory;
            }
            arrayMap.put(key, loadPath);
        }
    }
}
