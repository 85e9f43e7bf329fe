package formatting

/** A format pattern. */
class FormatSpec
