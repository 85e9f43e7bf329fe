package app.debug

/** Whether the ad SDK writes debug logs; off until the app starts it in debug mode. */
object LogConfig {
    @JvmField
    var debug: Boolean = false
}
