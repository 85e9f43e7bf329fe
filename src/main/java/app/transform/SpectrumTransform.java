/*
 * Applies one of three preparation steps to an IntervalSpec, picked by mode. Mode 0 drops values
 * outside [0.2, 3.0] and rebuilds from the remaining values alone, mode 1 keeps the trailing
 * power-of-two count of samples, and any other mode centers the values on their mean. Modes 1 and
 * above return a new IntervalSpec over freshly allocated arrays.
 */
package app.transform;

import signal.IntervalSpec;
import stats.Statistics;

import java.util.ArrayList;

public final class SpectrumTransform implements Transform {
    public final int mode;

    public SpectrumTransform(int i) {
        this.mode = i;
    }

    @Override
    public final IntervalSpec apply(IntervalSpec intervalSpec) {
        switch (this.mode) {
            case 0:
                // drop values outside [0.2, 3.0]
                double[] values = intervalSpec.values;
                // Rejected indices are collected first and then tested with List.contains, so the
                // kept values stay in their original order.
                ArrayList outlierIndices = new ArrayList();
                for (int i = 0; i < values.length; i++) {
                    double d = values[i];
                    if (d < 0.2d || d > 3.0d) {
                        outlierIndices.add(Integer.valueOf(i));
                    }
                }
                ArrayList kept = new ArrayList();
                for (int i = 0; i < values.length; i++) {
                    if (!outlierIndices.contains(Integer.valueOf(i))) {
                        kept.add(Double.valueOf(values[i]));
                    }
                }
                double[] filtered = new double[kept.size()];
                for (int i = 0; i < kept.size(); i++) {
                    Object value = kept.get(i);
                    if (value == null) {
                        value = Double.valueOf(0.0d);
                    }
                    filtered[i] = ((Number) value).doubleValue();
                }
                // Only the filtered values are passed on; the input times are not.
                return IntervalSpec.fromValues(filtered);
            case 1:
                // keep the last power-of-two number of samples
                int count = Integer.highestOneBit(intervalSpec.times.length);
                double[] trimmedTimes = new double[count];
                double[] trimmedValues = new double[count];
                double[] times = intervalSpec.times;
                for (int index = times.length - count; index < times.length; index++) {
                    trimmedTimes[index - (intervalSpec.times.length - count)] = times[index];
                    trimmedValues[index - (intervalSpec.times.length - count)] = intervalSpec.values[index];
                }
                return new IntervalSpec(trimmedTimes, trimmedValues);
            default:
                // subtract the mean from every value
                double[] rawValues = intervalSpec.values;
                double[] centered = new double[rawValues.length];
                double[] copiedTimes = new double[intervalSpec.times.length];
                double[] sourceTimes = intervalSpec.times;
                // The mean is taken over the full value count.
                double mean = new Statistics(0).mean(rawValues, rawValues.length);
                for (int i = 0; i < rawValues.length; i++) {
                    centered[i] = rawValues[i] - mean;
                    // Times are copied index for index alongside the centered values.
                    copiedTimes[i] = sourceTimes[i];
                }
                return new IntervalSpec(copiedTimes, centered);
        }
    }
}
