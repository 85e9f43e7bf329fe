package signal;

/**
 * A sampled signal: values[i] taken at times[i] (seconds). Heart-beat intervals become a signal
 * whose times are the running sum of the intervals.
 */
public final class IntervalSpec {
    public double[] times;
    public double[] values;

    public IntervalSpec() {
        this(new double[0], new double[0]);
    }

    public IntervalSpec(double[] times, double[] values) {
        this.times = times;
        this.values = values;
    }

    /** Beat intervals as a signal: each interval is placed at the time its beat ends. */
    public static IntervalSpec fromIntervals(double[] intervals) {
        double[] times = new double[intervals.length];
        double sum = 0.0d;
        for (int i = 0; i < intervals.length; i++) {
            sum += intervals[i];
            times[i] = sum;
        }
        return new IntervalSpec(times, intervals.clone());
    }

    /** The same as fromIntervals: the values are beat intervals, their times are rebuilt. */
    public static IntervalSpec fromValues(double[] values) {
        return fromIntervals(values);
    }
}
