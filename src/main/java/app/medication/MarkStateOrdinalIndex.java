/*
 * Switch table from MarkState ordinals to case numbers: MARK gets 1, OUT_OF_DATE gets 2, all
 * others keep 0.
 */
package app.medication;

import com.bp.healthtracker.db.entity.MarkState;

public abstract class MarkStateOrdinalIndex {
    public static final int[] $SwitchMap$com$bp$healthtracker$db$entity$MarkState;

    static {
        int[] is = new int[MarkState.values().length];
        // A constant absent from the loaded enum raises NoSuchFieldError, which is swallowed so
        // its slot stays 0.
        try {
            is[MarkState.MARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MarkState.OUT_OF_DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bp$healthtracker$db$entity$MarkState = is;
    }
}
