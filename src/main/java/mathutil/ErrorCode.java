/*
 * Message patterns that MessageFormatter formats with java.text.MessageFormat. Each placeholder
 * takes one argument in order: OUT_OF_RANGE_SIMPLE with 5, 0 and 3 reads "5 out of [0, 3] range".
 * Constants without placeholders ignore any arguments.
 */
package mathutil;

/**
 * Message patterns of the math exceptions, in java.text.MessageFormat syntax ({0}, {1}, ... are
 * the exception's arguments).
 */
public enum ErrorCode {
    DIMENSIONS_MISMATCH_SIMPLE("{0} != {1}"),
    EMPTY_POLYNOMIALS_COEFFICIENTS_ARRAY("empty polynomials coefficients array"),
    ENDPOINTS_NOT_AN_INTERVAL("endpoints do not specify an interval: [{0}, {1}]"),
    ILLEGAL_STATE("illegal state"),
    MAX_COUNT_EXCEEDED("maximal count ({0}) exceeded"),
    NOT_ENOUGH_POINTS_IN_SPLINE_PARTITION("spline partition must have at least {0} points, got {1}"),
    NOT_POWER_OF_TWO_CONSIDER_PADDING("{0} is not a power of 2, consider padding for fix"),
    NULL_NOT_ALLOWED("null is not allowed"),
    OUT_OF_RANGE_SIMPLE("{0} out of [{1}, {2}] range"),
    UNSUPPORTED_OPERATION("unsupported operation");

    public final String pattern;

    ErrorCode(String pattern) {
        this.pattern = pattern;
    }
}
