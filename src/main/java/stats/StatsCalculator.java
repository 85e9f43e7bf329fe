package stats;

/**
 * The statistics the HRV metrics take from a series of intervals (MetricCalculator): the mean of
 * the first values of an array, and the sample standard deviation. kind is the role the caller
 * creates it for (0 mean, 1 standard deviation); both methods work whatever its value.
 */
public final class StatsCalculator {
    public final int kind;

    public StatsCalculator(int kind) {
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

    /**
     * Sample standard deviation (divided by n - 1): NaN for no value, 0 for one value. For
     * example, [0.8, 0.9, 1.0] gives 0.1.
     */
    public double standardDeviation(double[] values) {
        int n = values.length;
        if (n == 0) {
            return Double.NaN;
        }
        if (n == 1) {
            return 0.0d;
        }
        double mean = mean(values, n);
        double squares = 0.0d;
        for (double value : values) {
            double diff = value - mean;
            squares += diff * diff;
        }
        return Math.sqrt(squares / (n - 1));
    }
}
