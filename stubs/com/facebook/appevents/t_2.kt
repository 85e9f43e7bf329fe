// Stand-in for the Facebook SDK's InternalAppEventsLogger (obfuscated t_2, not in the build):
// takes the app's implicit events and sends nothing.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle

class t_2(private val context: Context) {
    /** Logs [eventName] with a value to sum and its parameters. */
    fun b(eventName: String, valueToSum: Long, parameters: Bundle?) {}

    /** Logs [eventName] with its parameters. */
    fun c(parameters: Bundle?, eventName: String) {}
}
