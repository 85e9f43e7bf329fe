// Stand-in for the app's own engagement reporting to its data server (not part of this build; the
// server base URL of the app points at this machine). Each post is only written to the debug log.
package events

import android.util.Log

object DataAnalytics {
    /** Asks for an engagement report: [strategy] is a PreventStrategy value, [delay] in seconds. */
    fun post(strategy: Int, delay: Int, kind: Int) {
        Log.d("DataAnalytics", "post strategy=$strategy delay=$delay kind=$kind")
    }
}
