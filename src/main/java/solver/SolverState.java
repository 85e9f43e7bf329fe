package solver;

import java.util.function.DoubleUnaryOperator;

import math.RangeIterator;

/**
 * State of a trapezoid-rule integration of [function] over [min, max]: stage n refines the sum
 * with 2^(n-1) new midpoints, and [sum] keeps the current estimate.
 */
public final class SolverState {
    public RangeIterator iterations;
    public RangeIterator evaluations;
    public double min;
    public double max;
    /** The integrand; it must be a DoubleUnaryOperator. */
    public Object function;
    public double sum;

    private double value(double x) {
        evaluations.advance();
        return ((DoubleUnaryOperator) function).applyAsDouble(x);
    }

    /** The trapezoid estimate of stage [n] of [state] (stage 0 uses only the two end points). */
    public double stage(SolverState state, int n) {
        if (n == 0) {
            state.sum = 0.5d * (state.max - state.min) * (state.value(state.min) + state.value(state.max));
            return state.sum;
        }
        long count = 1L << (n - 1);
        double spacing = (state.max - state.min) / count;
        double x = state.min + 0.5d * spacing;
        double total = 0.0d;
        for (long i = 0; i < count; i++) {
            total += state.value(x);
            x += spacing;
        }
        state.sum = 0.5d * (state.sum + total * spacing);
        return state.sum;
    }
}
