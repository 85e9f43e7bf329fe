package formatting

/** How a format specification is applied. */
enum class FormatMode { DEFAULT }
