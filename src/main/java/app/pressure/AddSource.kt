package app.pressure

/** Where adding a blood pressure record was opened from, for analytics. */
enum class AddSource {
    Home,
    Tracker,
    AddGuide,
    Guid,
    Result,
    Push,
    More,
    DeepLink,
    History,
}
