package app.heartrate.details

/**
 * Why the heart-rate help screen was opened: a tap, the home measure card, the measuring screen
 * itself, or automatically after the finger was missing too long.
 */
enum class HeartRateEntryPoint(
    /** The "Style" parameter of the HR_HowToUse_Show event. */
    val style: String
) {
    CLICK("Click"),
    HOME_MEASURE("HomeMeasure"),
    InApp("InApp"),
    AUTO("Auto")
}
