/*
 * Computes a converging numeric estimate over [lower, upper] for a function built from a spec's
 * times and values. integrate wraps that function in an AdCallbackHub, loads it with the bounds
 * into a SolverState, and calls stage with rising iteration indices until two successive estimates
 * agree, returning the last estimate in a MetricResult.
 */
package integration;

import ads.callback.AdCallbackHub;
import app.billing.FunctionUtils;
import app.hrv.metrics.MetricResult;
import app.hrv.metrics.MetricType;
import mathutil.ErrorCode;
import math.MathHelper;
import math.RangeIterator;
import math.exception.DimensionMismatchException;
import math.exception.MaxCountExceededException;
import solver.SolverState;
import signal.IntervalSpec;

public final class IntervalIntegrator {
    public final double lower;
    public final double upper;

    public IntervalIntegrator(double lower, double upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public final MetricResult integrate(IntervalSpec spec) {
        AdCallbackHub adCallbackHub = new AdCallbackHub(7, false);
        adCallbackHub.target = FunctionUtils.create(spec.times, spec.values);
        SolverState state = new SolverState();
        // The iteration count is capped at 64; the counter is later replaced by a fresh one with
        // the same limit.
        RangeIterator iterations = new RangeIterator(64);
        state.iterations = iterations;
        int advanced = 0;
        for (int step = 0; step < 0; step++) {
            advanced++;
            int limit = iterations.limit;
            if (advanced > limit) {
                Integer max = limit;
                throw new MaxCountExceededException(max);
            }
            iterations.advance();
        }
        state.evaluations = new RangeIterator(0);
        MetricType delta = MetricType.NON;
        double lo = lower;
        double hi = upper;
        // Equal endpoints are rejected as well as reversed ones, e.g. lower 5.0 with upper 5.0
        // throws.
        if (lo >= hi) {
            throw new DimensionMismatchException(ErrorCode.ENDPOINTS_NOT_AN_INTERVAL, Double.valueOf(lo), Double.valueOf(hi));
        }
        state.min = lo;
        state.max = hi;
        state.function = adCallbackHub;
        state.evaluations = new RangeIterator(Integer.MAX_VALUE);
        int maxIterations = state.iterations.limit;
        state.iterations = new RangeIterator(maxIterations);
        double previous = state.stage(state, 0);
        state.iterations.advance();
        // The loop ends only by returning a result or by an exception from stage or advance.
        while (true) {
            int index = state.iterations.index;
            double newVal = state.stage(state, index);
            // Index 0 only seeds previous; no result is accepted before index 3.
            if (index >= 3) {
                double diff = MathHelper.abs(newVal - previous);
                double previousAbs = MathHelper.abs(previous);
                // stop once the change is within the relative or the absolute accuracy
                if (diff <= (MathHelper.abs(newVal) + previousAbs) * 1e-06 * 0.5 || diff <= 1e-15) {
                    // The result always carries MetricType.NON and the label null*null.
                    MetricResult result = new MetricResult(delta, newVal, "null*null");
                    return result;
                }
            }
            state.iterations.advance();
            previous = newVal;
        }
    }
}
