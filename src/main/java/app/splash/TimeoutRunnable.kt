package app.splash

import android.content.SharedPreferences
import app.dispatch.CallbackHandler

/**
 * Ends the wait for a deferred deep link: stops listening to the prefs and reports no link.
 * DeepLinkPreferenceListener removes it from the handler when a change arrives first.
 */
class TimeoutRunnable(
    private val prefs: SharedPreferences,
    private val callback: CallbackHandler
) : Runnable {

    var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    override fun run() {
        listener?.let { prefs.unregisterOnSharedPreferenceChangeListener(it) }
        callback(false)
    }
}
