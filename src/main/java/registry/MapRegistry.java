/*
 * Lazily creates one shared MapRegistry holding a HashMap, using double-checked locking on the
 * class.
 */
package registry;

import java.util.HashMap;

public final class MapRegistry {
    public HashMap cache;

    public static volatile MapRegistry instance;

    public static MapRegistry getInstance() {
        if (instance == null) {
            synchronized (MapRegistry.class) {
                if (instance == null) {
                    MapRegistry registry = new MapRegistry();
                    // The map is set before the volatile write, so any caller that sees the
                    // instance also sees a non-null cache.
                    registry.cache = new HashMap<>();
                    instance = registry;
                }
            }
        }
        return instance;
    }

}
