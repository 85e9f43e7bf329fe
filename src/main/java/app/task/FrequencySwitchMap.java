/*
 * Builds a table, once at class load, from Frequency ordinals to case numbers 1 to 4; for example
 * cases[WORKDAY.ordinal()] is 3, and any constant not listed keeps 0.
 */
package app.task;

import com.bp.healthtracker.db.entity.Frequency;

public abstract class FrequencySwitchMap {
    // ordinal to case number for switches over Frequency
    public static final int[] $SwitchMap$com$bp$healthtracker$db$entity$Frequency;

    static {
        int[] cases = new int[Frequency.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves its slot
        // at 0 instead of failing the whole initialiser.
        try {
            cases[Frequency.EVERY_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Frequency.INTERVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Frequency.WORKDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Frequency.WEEKEND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bp$healthtracker$db$entity$Frequency = cases;
    }
}
