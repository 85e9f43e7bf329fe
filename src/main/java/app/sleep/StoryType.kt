package app.sleep

/** Where a story list or banner is shown. */
enum class StoryType {
    Home_Bar,
    Aids,
    StoryDetails,
    PlayPage,
}
