package math;

import math.exception.MaxCountExceededException;

/** Counts iterations up to [limit]; advancing past it throws MaxCountExceededException. */
public final class RangeIterator {
    public final int limit;
    public int index;

    public RangeIterator(int limit) {
        this.limit = limit;
    }

    public void advance() {
        index++;
        if (index > limit) {
            throw new MaxCountExceededException(limit);
        }
    }
}
