package app.log

import g7.LogLevel

/**
 * Debug log of [msg] under [tag], through AdPreferenceCodec's level filter.
 */
@JvmName("logDebugMessage")
fun logDebug(msg: String, tag: String) {
    AdPreferenceCodec.logWithLevel(LogLevel.D, tag, msg)
}

/**
 * Debug log of this text under [tag].
 */
fun String.logDebug(tag: String) {
    AdPreferenceCodec.logWithLevel(LogLevel.D, tag, this)
}
