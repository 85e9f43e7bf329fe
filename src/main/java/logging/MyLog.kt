package logging

import android.util.Log

/**
 * Debug line with this text under [tag].
 */
fun String.myLog(tag: String) {
    Log.d(tag, this)
}
