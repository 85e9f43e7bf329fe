package numeric;

/**
 * Two instances are equal when both their double forms and their long forms lie within one ulp of
 * each other.
 */
public abstract class ApproximateNumber {

    // Both values must match within one ulp; two NaNs count as equal, a single NaN does not
    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ApproximateNumber)) return false;
        ApproximateNumber that = (ApproximateNumber) other;
        double thatDouble = that.getDoubleValue();
        double thisDouble = this.getDoubleValue();
        if (!areFloatingPointValuesEqual(thisDouble, thatDouble)) return false;
    
        // The long is widened to float, so large longs compare at float precision. For example,
        // 16777217 and 16777216 both become 16777216f.
        float thatFloat = that.getLongValue();
        float thisFloat = this.getLongValue();
        return areFloatingPointValuesEqual(thisFloat, thatFloat);
    }
    
    private boolean areFloatingPointValuesEqual(double thisValue, double thatValue) {
        // Only NaN differs from itself, so x != x detects NaN.
        if (thatValue != thatValue || thisValue != thisValue)
            return (thatValue != thatValue) == (thisValue != thisValue);
    
        long otherBits = Double.doubleToRawLongBits(thatValue);
        long thisBits = Double.doubleToRawLongBits(thisValue);
    
        // With the same sign bit, raw bit patterns are ordered like the values, so their
        // difference counts ulps. For example, 1.0 and the next double up differ by 1.
        if (((otherBits ^ thisBits) & 0x8000000000000000L) == 0L) {
            long difference = otherBits - thisBits;
            // Here sign is 1 for a negative difference and 0 otherwise. The line below uses it to
            // negate without a branch, so -3 becomes 3.
            long sign = difference >>> 63;
            // Absolute distance in ulps
            if ((difference ^ ~sign + 1L) + sign > 1) return false;
        } else {
            // Opposite signs: count the ulps of each value to its zero
            long deltaPlus;
            long deltaMinus;
            if (otherBits < thisBits) {
                deltaPlus = thisBits - mk.c.a;
                deltaMinus = otherBits - mk.c.b;
            } else {
                deltaMinus = thisBits - mk.c.b;
                deltaPlus = otherBits - mk.c.a;
            }
            long maxUlps = 1;
            // Equal only when the two distances together stay within one ulp.
            if (deltaPlus > maxUlps || deltaMinus > maxUlps - deltaPlus) return false;
        }
        return !Double.isNaN(thatValue) && !Double.isNaN(thisValue);
    }
    
    /**
     * Same test at float precision, used for the long-derived values.
     */
    private boolean areFloatingPointValuesEqual(float thisValue, float thatValue) {
        if (thatValue != thatValue || thisValue != thisValue)
            return (thatValue != thatValue) == (thisValue != thisValue);
    
        int otherBits = Float.floatToRawIntBits(thatValue);
        int thisBits = Float.floatToRawIntBits(thisValue);
    
        if (((otherBits ^ thisBits) & 0x80000000) == 0) {
            int difference = otherBits - thisBits;
            int sign = difference >>> 31;
            // Absolute distance in ulps
            if ((difference ^ ~sign + 1) + sign > 1) return false;
        } else {
            // Opposite signs: count the ulps of each value to its zero
            int deltaPlus;
            int deltaMinus;
            if (otherBits < thisBits) {
                deltaPlus = thisBits - mk.c.c;
                deltaMinus = otherBits - mk.c.d;
            } else {
                deltaPlus = otherBits - mk.c.c;
                deltaMinus = thisBits - mk.c.d;
            }
            if (deltaPlus > 1 || deltaMinus > 1 - deltaPlus) return false;
        }
        return !Float.isNaN(thatValue) && !Float.isNaN(thisValue);
    }
    
    public abstract double getDoubleValue();
    
    public abstract long getLongValue();
    
    @Override
    public final int hashCode() {
        int hash = 1;
        double doubleValue = this.getDoubleValue();
        // Values one ulp apart are equal, and chains of such steps join every non-NaN value,
        // so only NaN-ness of the double can be hashed consistently with equals.
        hash = 31 * hash + (Double.isNaN(doubleValue) ? 1 : 0);
        return hash;
    }
}
