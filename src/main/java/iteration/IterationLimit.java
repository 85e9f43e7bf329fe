/*
 * Counter starting at zero, plus a static check of a count against the optional
 * LimitSettings.maxCount.
 */
package iteration;

import counting.Counter;

public final class IterationLimit extends Counter {
    public IterationLimit() {
        super(0);
    }

    public static boolean isWithinLimit(int count) {
        Integer max = LimitSettings.maxCount;
        // No maximum means any count passes; with 10, a count of 10 passes and 11 fails.
        return max != null ? max.intValue() >= count : true;
    }

    public IterationLimit(int unused) {
        super(0);
    }
}
