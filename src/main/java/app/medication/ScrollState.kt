package app.medication

/** Scroll state reported by BounceScrollView. */
enum class ScrollState {
    IDLE,
    SCROLLING,
}
