/*
 * Builds the label table once, at class load. Each Frequency constant gets a fixed label from 1 to
 * 4.
 */
package app.healthtracker.callbacks;

import com.bp.healthtracker.db.entity.Frequency;

// Maps Frequency ordinals to switch case labels.
public abstract class FrequencySwitchMap {
    public static final int[] $SwitchMap$com$bp$healthtracker$db$entity$Frequency;

    static {
        // Sized from the runtime enum, so any ordinal without a mapping stays 0.
        int[] labels = new int[Frequency.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime leaves its slot 0 and
        // the others are still filled.
        try {
            labels[Frequency.EVERY_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            labels[Frequency.INTERVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            labels[Frequency.WORKDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            labels[Frequency.WEEKEND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bp$healthtracker$db$entity$Frequency = labels;
    }
}
