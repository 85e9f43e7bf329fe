package details

/**
 * Where a heart-rate record was opened from: the history list or a measure result.
 */
enum class OpenFrom {
    LIST,
    Result
}
