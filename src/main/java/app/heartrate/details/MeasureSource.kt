package app.heartrate.details

/**
 * Where the heart-rate history was opened from.
 */
enum class MeasureSource {
    LIST_BOTTOM_MORE,
    MeasureResult
}
