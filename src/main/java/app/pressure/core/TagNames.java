/*
 * A shared SparseArray that maps key 0 to one tag name, set when the class initializes.
 */
package app.pressure.core;

import android.util.SparseArray;

public abstract class TagNames {
   public static final SparseArray tagNames = new SparseArray(1);

   static {
      tagNames.put(0, "_all");
   }
}
