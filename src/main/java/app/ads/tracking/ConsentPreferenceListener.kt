/*
 * Invokes the given ActionDispatcher only when the IABTCF_TCString preference changes; any other
 * key, or a null key, is ignored.
 */
package app.ads.tracking

import android.content.SharedPreferences
import app.action.ActionDispatcher

class ConsentPreferenceListener(val callback: ActionDispatcher) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if ("IABTCF_TCString" == key) {
            callback.invoke()
        }
    }
}
