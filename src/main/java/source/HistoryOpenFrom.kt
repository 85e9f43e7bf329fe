package source

/**
 * Where the blood glucose history was opened from.
 */
enum class HistoryOpenFrom {
    LIST_BOTTOM_MORE,
    MeasureResult
}
