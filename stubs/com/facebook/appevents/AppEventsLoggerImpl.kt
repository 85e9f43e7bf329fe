// Stand-in for the Facebook SDK's AppEventsLoggerImpl: events are logged to logcat only, as no
// server is reachable from this build.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

class AppEventsLoggerImpl(private val context: Context?) {

    /** Logs [eventName] with [parameters]. */
    fun e(parameters: Bundle, eventName: String) {
        Log.d("AppEventsLogger", "$eventName $parameters")
    }

    companion object {
        /** Runs [work] with [context]. */
        @JvmStatic
        fun b(context: Context?, work: m_2) {
            work.a(context)
        }
    }
}
