package app.home.callbacks

/** Tabs of the real-time info page; which show depends on remote config. */
enum class HomeTab {
    Hot,
    Health,
    Recipe,
    Science,
    Sleep,
}
