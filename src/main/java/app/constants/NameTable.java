/*
 * Holds a shared static SparseArray whose only entry maps 0 to "_all".
 */
package app.constants;

import android.util.SparseArray;

public abstract class NameTable {

    public static final SparseArray names = new SparseArray<>(1);

    static {
        names.put(0, "_all");
    }
}
