package app.bloodglucose.detail

/** Where adding a blood glucose record was opened from, for analytics. */
enum class BloodGlucoseSource {
    HOME,
    MAIN,
    AddGuide,
    GUID,
    Result,
    Push,
    MORE,
    DeepLink,
}
