/*
 * Holds one shared static HashMap, starting empty with capacity zero.
 */
package app.constants;

import java.util.HashMap;

public abstract class LookupTable {

    public static final HashMap entries = new HashMap<>(0);
}
