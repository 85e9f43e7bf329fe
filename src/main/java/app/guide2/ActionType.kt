package app.guide2

/**
 * Steps of the main screen's start-up guide queue. MainActivityEventHandler branches on the
 * ordinal, so the order is fixed; the UNUSED steps have no handler.
 */
enum class ActionType {
    RESET_MAIN,
    CHECK_INIT,
    DEEPLINK,
    AUTH_EXPIRY,
    VER_UPDATE,
    PUSH,
    UNUSED_6,
    NOTICE_GUIDE,
    UNUSED_8,
    UNUSED_9,
    SCORE,
    StepComplete,
    GUIDE_SUBSCRIBE,
}
