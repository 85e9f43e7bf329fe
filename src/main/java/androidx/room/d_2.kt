package androidx.room

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import app.deeplink.DeepLinkPreferenceListener
import app.deeplink.DeepLinkRouter
import app.dispatch.CallbackHandler
import app.splash.TimeoutRunnable

/**
 * Waits for the deferred deep link to be written to [prefs] (kind 2): listens for the change and
 * gives up after [TIMEOUT_MS].
 */
class d_2(
    private val prefs: SharedPreferences,
    private val callback: CallbackHandler,
    private val kind: Int,
    private val activity: AppCompatActivity
) : () -> Unit {

    override fun invoke() {
        val timeout = TimeoutRunnable(prefs, callback)
        val listener = DeepLinkPreferenceListener(prefs, activity, callback, timeout)
        timeout.listener = listener
        prefs.registerOnSharedPreferenceChangeListener(listener)
        DeepLinkRouter.mainHandler.postDelayed(timeout, TIMEOUT_MS)
    }

    companion object {
        const val TIMEOUT_MS = 5000L
    }
}
