/*
 * Illegal-argument exception for a size that differs from the expected one. Every constructor
 * reduces its arguments to a pattern, the wrong number and an argument array, and the parent
 * formats the message from them.
 */
package math.exception;

import mathutil.ErrorCode;

public class DimensionMismatchException
    extends MathIllegalArgumentException {
   
    public DimensionMismatchException(ErrorCode pattern,
                                      Number wrong,
                                      Object ... arguments) {
        super(pattern, wrong, arguments);
    }

    public DimensionMismatchException(int wrong,
                                      int expected) {
        // For example (3, 2) becomes DIMENSIONS_MISMATCH_SIMPLE with wrong value 3 and arguments
        // [2].
        this(ErrorCode.DIMENSIONS_MISMATCH_SIMPLE, Integer.valueOf(wrong), new Object[] { Integer.valueOf(expected) });
    }

    public DimensionMismatchException(ErrorCode pattern,
                                      Number wrong,
                                      Number expected) {
        this(pattern, wrong, new Object[] { expected });
    }

    /**
     * When both values are Integers, Java picks this more specific overload over the Number one;
     * both build the same one-element array.
     */
    public DimensionMismatchException(ErrorCode pattern, Integer wrong, Integer expected) {
        this(pattern, wrong, new Object[] { expected });
    }
}
