/*
 * Ordinal-indexed table giving MARK case 1 and OUT_OF_DATE case 2; any other MarkState reads 0.
 */
package app.medication;

import com.bp.healthtracker.db.entity.MarkState;

public abstract class MarkStateOrdinalMapper {
    public static final int[] $SwitchMap$com$bp$healthtracker$db$entity$MarkState;

    static {
        int[] is = new int[MarkState.values().length];
        // Loading survives a missing constant: the NoSuchFieldError is swallowed and that entry
        // stays 0.
        try {
            is[MarkState.MARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MarkState.OUT_OF_DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bp$healthtracker$db$entity$MarkState = is;
    }
}
