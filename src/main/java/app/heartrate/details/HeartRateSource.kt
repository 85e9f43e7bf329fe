package app.heartrate.details

/** Where the heart rate measurement was opened from, for analytics. */
enum class HeartRateSource {
    Home,
    Tracker,
    Measure,
    AddGuide,
    GUID,
    Result,
    Push,
    MORE,
    LIST,
    DeepLink,
    BreatheResult,
}
