package logging

import android.util.Log

/**
 * Log lines of the location lookup, under the caller's tag.
 */
object LocationHelper {

    fun logDebug(msg: String, tag: String) {
        Log.d(tag, msg)
    }

    fun logError(msg: String, tag: String) {
        Log.e(tag, msg)
    }
}
