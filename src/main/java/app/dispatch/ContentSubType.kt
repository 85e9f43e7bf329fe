package app.dispatch

/** Sub pages of the main screen's tabs that a push or a deep link can open. */
enum class ContentSubType {
    None,
    Tracker_BP,
    Tracker_HR,
    Tracker_BS,
    News_Hot,
    News_Health,
    News_Recipe,
    Science,
    Sleep_Faq,
    Aids_Music,
    Aids_Story,
    Aids_Dream,
}
