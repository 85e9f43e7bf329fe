/*
 * kind 1 selects NULL_NOT_ALLOWED; any other value selects the empty-coefficients-array pattern.
 */
package math.exception;

import mathutil.ErrorCode;

public final class NullOrEmptyArgumentException extends MathIllegalArgumentException {
    public NullOrEmptyArgumentException(int kind) {
        super(kind == 1 ? ErrorCode.NULL_NOT_ALLOWED
                : ErrorCode.EMPTY_POLYNOMIALS_COEFFICIENTS_ARRAY);
    }
}
