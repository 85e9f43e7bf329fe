package math.exception;

import mathutil.ErrorCode;

public final class NullOrEmptyArgumentException extends MathIllegalArgumentException {
    public NullOrEmptyArgumentException(int i) {
        // Only 1 selects the null-not-allowed code; any other value selects the empty-coefficients
        // code.
        super(i == 1 ? ErrorCode.NULL_NOT_ALLOWED
                : ErrorCode.EMPTY_POLYNOMIALS_COEFFICIENTS_ARRAY);
    }
}
