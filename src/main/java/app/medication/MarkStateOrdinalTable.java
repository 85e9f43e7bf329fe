/*
 * Array sized to MarkState.values() mapping MARK to 1 and OUT_OF_DATE to 2, leaving others 0.
 */
package app.medication;

import com.bp.healthtracker.db.entity.MarkState;

public abstract class MarkStateOrdinalTable {
    public static final int[] $SwitchMap$com$bp$healthtracker$db$entity$MarkState;

    static {
        int[] is = new int[MarkState.values().length];
        // Each assignment is guarded separately, so one missing constant does not stop the other
        // being filled.
        try {
            is[MarkState.MARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MarkState.OUT_OF_DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bp$healthtracker$db$entity$MarkState = is;
    }
}
