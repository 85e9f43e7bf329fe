/*
 * Immutable pair of doubles, real and imaginary, with cached flags for a NaN part or an infinite
 * part. Equality and hashing treat every value holding a NaN as one value and compare the rest by
 * Double semantics.
 */
package interval;

import java.io.Serializable;

public final class Interval implements Serializable {
    public final double real;
    public final double imaginary;
    public final transient boolean hasNaN;
    public final transient boolean isInfinite;

    static {
        new Interval(0.0, 1.0);
        new Interval(Double.NaN, Double.NaN);
        new Interval(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
        new Interval(1.0, 0.0);
        new Interval(0.0, 0.0);
    }

    public Interval(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;

        boolean isNaN = Double.isNaN(real) || Double.isNaN(imaginary);
        this.hasNaN = isNaN;

        // NaN takes precedence: (NaN, infinity) has hasNaN true and isInfinite false.
        this.isInfinite = !isNaN && (Double.isInfinite(real) || Double.isInfinite(imaginary));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof Interval) {
            Interval c = (Interval) other;
            if (c.hasNaN) return hasNaN;
            // Double.equals compares bit patterns, so 0.0 and -0.0 differ, consistent with
            // hashCode.
            return new Double(real).equals(new Double(c.real)) && new Double(imaginary).equals(new Double(c.imaginary));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (!hasNaN) {
            int i = new Double(real).hashCode();
            int i_ = new Double(imaginary).hashCode();
            return 37 * (17 * i_ + i);
        }
        return 7;
    }

    /**
     * Transient fields come back false after deserialization and final fields cannot be
     * reassigned, so the object is rebuilt to recompute the flags.
     */
    public final Object readResolve() { return new Interval(real, imaginary); }

    @Override
    public final String toString() {
        return "(" + real + ", " + imaginary + ")";
    }
}
