package log

import android.util.Log

/** Debug print of network payloads. */
object Logger {
    private const val TAG = "Logger"

    fun print(msg: String) {
        Log.d(TAG, msg)
    }
}
