/*
 * Adds a MAX_COUNT_EXCEEDED message carrying the limit after the parent's ILLEGAL_STATE one, and
 * keeps the limit in maxCount.
 */
package math.exception;

import mathutil.ErrorCode;

public class MaxCountExceededException extends MathIllegalStateException {

    public final Integer maxCount;

    public MaxCountExceededException(Integer max) {
        helper.addMessage(ErrorCode.MAX_COUNT_EXCEEDED, max, new Object[0]);
        maxCount = max;
    }

}
