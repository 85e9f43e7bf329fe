package stats;

/** Descriptive statistics over the first values of an array. */
public final class Statistics {
    public final int kind;

    public Statistics(int kind) {
        this.kind = kind;
    }

    /** Mean of values[0 .. length); NaN when length is 0. */
    public double mean(double[] values, int length) {
        if (length == 0) {
            return Double.NaN;
        }
        double sum = 0.0d;
        for (int i = 0; i < length; i++) {
            sum += values[i];
        }
        return sum / length;
    }
}
