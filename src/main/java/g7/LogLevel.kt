package g7

/**
 * Log priority, from verbose to error.
 */
enum class LogLevel {
    V, D, I, W, E
}
