/*
 * Resamples a series onto an evenly spaced time grid that starts at 0 with spacing 1/scale. Values
 * come from an interpolator built over the input times and values.
 */
package app.transform;

import app.billing.FunctionUtils;
import app.event2.EventCallback;
import signal.IntervalSpec;

public final class ResampleTransform implements Transform {
    public double scale;

    @Override
    public final IntervalSpec apply(IntervalSpec intervalSpec) {
        double[] values = intervalSpec.values;
        double[] times = intervalSpec.times;
        EventCallback interpolator = FunctionUtils.createInterpolator(times, values);
        double step = 1.0d / this.scale;
        // The sample count truncates lastTime * scale, and times must be non-empty. Example: last
        // time 2.5 and scale 4 give 10 samples at 0, 0.25, ..., 2.25.
        int length = (int) (times[times.length - 1] * this.scale);
        double[] sampleTimes = new double[length];
        double[] sampledValues = new double[length];
        for (int i = 0; i < length; i++) {
            double t = i * step;
            sampleTimes[i] = t;
            sampledValues[i] = interpolator.interpolate(t);
        }
        return new IntervalSpec(sampleTimes, sampledValues);
    }
}
