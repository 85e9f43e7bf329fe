/*
 * Unsigned modular helpers: differences mod m for unsigned 32-bit and 64-bit values, and the last
 * element of a stepped int progression.
 */
package app.math;

import iteration.IterationLimit;
import kotlin.UInt;
import kotlin.ULong;

public abstract class UnsignedArithmetic {

    public static final IterationLimit DEFAULT = new IterationLimit(0);
    /**
     * Computes (first - second) mod modulus with all three read as unsigned 32-bit values.
     * Example: first 3, second 5, modulus 7 gives 3 - 5 + 7 = 5.
     */
    public static final int unsignedSubMod(int first, int second, int modulus) {
        long unsignedModulus = modulus & 4294967295L;
        int firstMod = (int) ((4294967295L & first) % unsignedModulus);
        int secondMod = (int) ((second & 4294967295L) % unsignedModulus);
        // XOR with MIN_VALUE turns the signed compare into an unsigned one.
        if (Integer.compare(firstMod ^ Integer.MIN_VALUE, Integer.MIN_VALUE ^ secondMod) < 0) {
            return (firstMod - secondMod) + modulus;
        }
        UInt.Companion companion = UInt.u;
        return firstMod - secondMod;
    }
    /**
     * Each operand is first reduced to its unsigned remainder. When the modulus has its sign bit
     * set, every smaller unsigned value is already reduced and one subtraction handles the rest.
     */
    public static final long unsignedLongSubMod(long first, long second, long modulus) {
        if (modulus < 0) {
            if (Long.compare(first ^ Long.MIN_VALUE, Long.MIN_VALUE ^ modulus) >= 0) {
                first -= modulus;
            }
        } else if (first >= 0) {
            first %= modulus;
        } else {
            // unsigned remainder of a dividend above Long.MAX_VALUE
            long reduced = first - (((first >>> 1) / modulus) << 1) * modulus;
            first = reduced - (Long.compare(reduced ^ Long.MIN_VALUE, Long.MIN_VALUE ^ modulus) >= 0 ? modulus : 0L);
        }
        if (modulus < 0) {
            if (Long.compare(second ^ Long.MIN_VALUE, Long.MIN_VALUE ^ modulus) >= 0) {
                second -= modulus;
            }
        } else if (second >= 0) {
            second %= modulus;
        } else {
            long reduced = second - (((second >>> 1) / modulus) << 1) * modulus;
            second = reduced - (Long.compare(reduced ^ Long.MIN_VALUE, Long.MIN_VALUE ^ modulus) >= 0 ? modulus : 0L);
        }
        if (Long.compare(first ^ Long.MIN_VALUE, Long.MIN_VALUE ^ second) < 0) {
            return (first - second) + modulus;
        }
        ULong.Companion companion = ULong.u;
        return first - second;
    }

    /**
     * Returns the last value of start, start+step, ... that does not pass end, or end itself when
     * the range is empty. Example: start 1, end 10, step 4 gives 9 (1, 5, 9), and start 10, end 1,
     * step -4 gives 2.
     */
    public static final int alignStepEnd(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Floor-mod of both ends keeps negative inputs within [0, step).
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int diff = (endMod - startMod) % step;
                if (diff < 0) {
                    diff += step;
                }
                return end - diff;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int negatedStep = -step;
                int startMod = start % negatedStep;
                if (startMod < 0) {
                    startMod += negatedStep;
                }
                int endMod = end % negatedStep;
                if (endMod < 0) {
                    endMod += negatedStep;
                }
                int diff = (startMod - endMod) % negatedStep;
                if (diff < 0) {
                    diff += negatedStep;
                }
                return end + diff;
            }
        }
        return end;
    }
}
