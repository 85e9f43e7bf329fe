/*
 * Lookup table built at class load: MARK's ordinal maps to 1, OUT_OF_DATE's to 2, any other
 * constant to 0.
 */
package app.medication;

import com.bp.healthtracker.db.entity.MarkState;

public abstract class MarkStateOrdinalLookup {
    public static final int[] $SwitchMap$com$bp$healthtracker$db$entity$MarkState;

    static {
        int[] is = new int[MarkState.values().length];
        // If the enum no longer has this constant, NoSuchFieldError is caught and the slot keeps
        // its default 0.
        try {
            is[MarkState.MARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MarkState.OUT_OF_DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bp$healthtracker$db$entity$MarkState = is;
    }
}
