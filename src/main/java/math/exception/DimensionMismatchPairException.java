/*
 * Final subclass that passes its pattern and Integer values to the parent's Integer constructor
 * and adds nothing else.
 */
package math.exception;

import mathutil.ErrorCode;

public final class DimensionMismatchPairException
    extends DimensionMismatchException {

    public DimensionMismatchPairException(ErrorCode pattern, Integer wrong,
                                          Integer expected) {
        super(pattern, wrong, expected);
    }
}
