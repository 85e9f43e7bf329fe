/*
 * A shared, mutable HashMap that starts empty.
 */
package app.pressure.core;

import java.util.HashMap;

public abstract class PropertyMap {
   public static final HashMap properties = new HashMap(0);
}
