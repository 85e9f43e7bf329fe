package formatting

/** Flags of a format specification. */
enum class FormatFlags { DEFAULT }
