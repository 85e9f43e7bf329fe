package app.dialog

/**
 * Sleep timer of the music player. The name is what SettingsCache.musicTimerType stores; CANCEL
 * means no timer.
 */
enum class MusicTimerMode {
    CANCEL,
    MIN15,
    MIN30,
    MIN60,
}
